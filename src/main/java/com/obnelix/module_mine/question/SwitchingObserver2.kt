/*
 * Routes LiveData updates from many screens through one Observer, where the integer type picks
 * which screen to update and how. Each branch casts the held target to one concrete activity or
 * fragment and the emitted value to the payload that screen expects. It then updates that screen's
 * loading indicator, toasts, refresh layout, banner, list or pager. Paging branches read the
 * screen's page number to choose between replacing and appending data. Two of them also keep a
 * rotating banner index on the screen between emissions, while the observer itself stores only the
 * target and type given at construction.
 */
package com.obnelix.module_mine.question

import android.os.Bundle
import android.view.View
import androidx.camera.core.impl.ListAndTabCallbacks
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.obnelix.lib_common.adapter.BannerImageVideoDetailAdapter
import com.obnelix.lib_common.base.BaseViewModel.UiModel
import com.obnelix.lib_common.entity.BannerBean
import com.obnelix.lib_common.entity.CategoryTree
import com.obnelix.lib_common.entity.HomeRecommeScrollListResponse
import com.obnelix.lib_common.entity.RecommendList3Response
import com.obnelix.lib_common.entity.OpenPrizeResponse
import com.obnelix.lib_common.entity.ShortVideoItem
import com.obnelix.lib_common.entity.UpInfoResponse
import com.obnelix.lib_common.entity.UserChatResponse
import com.obnelix.lib_common.enums.MediaType
import com.obnelix.lib_http.APIException
import com.obnelix.lib_http.PageData
import com.obnelix.module_mine.R
import com.obnelix.module_mine.setting.SettingActivity
import com.obnelix.module_mine.vip.PayResultActivity
import com.obnelix.module_mine.vip.ShareProxyHistoryActivity
import com.obnelix.module_shortvideo.category.CategoryActivity
import com.obnelix.module_shortvideo.category.CategoryPagerAdapter
import com.obnelix.module_shortvideo.category.TagCategoryFragment
import com.obnelix.module_shortvideo.detail.VideoDetailActivity
import com.obnelix.module_shortvideo.home.MainHomeFragment
import com.obnelix.module_shortvideo.home.ShortVideoTopicFragment
import com.obnelix.module_shortvideo.home.V4HomeFragment
import com.obnelix.module_shortvideo.search.DynamicListActivity
import com.obnelix.module_shortvideo.search.SearchResultActivity
import com.obnelix.module_shortvideo.search.SearchVideoListItemFragment
import com.obnelix.module_shortvideo.task.MyTaskActivity
import com.obnelix.module_shortvideo.up.UpFansComparator
import com.obnelix.module_shortvideo.up.UpHomeFocusFragment
import com.obnelix.module_shortvideo.up.UpListFragment
import com.obnelix.module_shortvideo.up.UpTotalVideosComparator
import com.obnelix.module_shortvideo.up.UpVideoFragment
import com.obnelix.module_shortvideo.up.VideoListFragment
import com.obnelix.module_shortvideo.video.vip.VideoVipFragment
import com.obnelix.module_shortvideo.video.item.VideoListHomeItemItemFragment
import com.obnelix.module_shortvideo.video.main.VideoMainListItemFragment
import com.obnelix.module_shortvideo.video.rank.RankItemFragment
import com.cl.module_lottery.LotteryNewActivity
import com.cl.module_lottery.rank.TodayItemRankFragment
import com.drake.brv.utils.addModels
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.models
import com.google.android.material.tabs.TabLayoutMediator
import com.sf.module_navigation.NavigationFragment
import com.sf.module_navigation.NavigationItemType2Fragment
import com.sf.module_navigation.NavigationPagerAdapter
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator
import kotlinx.coroutines.AppConfig

/**
 * Target, type and emitted value must match as a set: for example, type 3 needs a
 * ShareProxyHistoryActivity target and a List<BannerBean> value. A mismatch fails with
 * ClassCastException at the first cast in onChanged. Any type outside 0 to 23 falls to the else
 * branch, which expects a NavigationItemType2Fragment and an APIException.
 */
class SwitchingObserver2(private val target: Any, private val type: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // Dispatch depends only on the constructor's type, and the value is cast inside each
        // branch. A null value therefore fails at the non-nullable casts, and branch 22 is the
        // only one whose cast accepts null.
        when (type) {
            0 -> {
                val activity = target as QuestionListActivity
                // This is the only UiModel branch that also shows the model's message as a toast
                // besides applying the loading flag.
                val it = value as UiModel
                activity.setLoadingVisible(it.loading)
                activity.showToast(it.showMsg)
            }

            1 -> {
                val activity= target as SettingActivity
                // Only a true value changes the screen; a false emission leaves the invite text
                // alone and shows no toast.
                if(value as Boolean){
                    activity.binding.bindInviteText.text="已绑定"
                    activity.showToast("绑定成功")
                }
            }
            2 -> {
                val activity = target as PayResultActivity
                // Handling is delegated to a function on PayResultActivity's companion, which
                // receives the activity explicitly along with the loaded chat data.
                PayResultActivity.onUserChatLoaded(activity, value as UserChatResponse)
            }

            3 -> {
                val activity= target as ShareProxyHistoryActivity
                val it = value as List<BannerBean>
                // The banner sits inside a header view held by the activity, so it is found by id
                // on every emission rather than through view binding.
                val banner: Banner<*, *> = activity.headView.findViewById(R.id.banner)
                if (it.isNotEmpty()) {
                    banner.visibility = View.VISIBLE
                    // On a non-empty list the banner is made visible, registered as a lifecycle
                    // observer of the activity and given a new indicator and a new adapter over
                    // the whole list. An empty list hides the banner instead.
                    banner.addBannerLifecycleObserver(activity)
                        .setIndicator(CircleIndicator(activity))
                        .setAdapter(BannerImageVideoDetailAdapter(activity, it))
                    banner.setLoopTime(AppConfig.bannerLoopTime)
                } else {
                    banner.visibility = View.GONE
                }
            }

            4 -> {
                val activity= target as CategoryActivity
                val categoryTree=value as List<CategoryTree>
                // An empty tree only shows a toast; the category list, fragment list and pager are
                // left untouched.
                if (categoryTree.isEmpty()) {
                    activity.showToast("暂无数据")
                } else {
                    activity.binding.recyclerView.models = categoryTree
                    // The first row is marked checked so the category list selection agrees with
                    // pager page 0, which is selected below.
                    activity.binding.recyclerView.bindingAdapter.setChecked(0, true)
                    // One TagCategoryFragment is created per top-level category, in list order,
                    // with that category's children serialized to JSON under the param1 argument.
                    // Pager page i therefore matches list row i.
                    for (info in categoryTree)  {
                        val fragment = TagCategoryFragment()
                        val bundle = Bundle()
                        bundle.putString("param1", GsonUtils.toJson(info.child))
                        fragment.arguments = bundle
                        activity.fragments.add(fragment)
                    }
                    // The adapter is set only after activity.fragments is filled, and passing
                    // false jumps to page 0 without a smooth scroll.
                    activity.binding.viewPager.setAdapter(CategoryPagerAdapter(activity))
                    activity.binding.viewPager.setCurrentItem(0, false)
                }
            }
            5 -> {
                val activity= target as VideoDetailActivity
                val it = value as List<BannerBean>
                // Same banner setup as branch 3, except the banner comes from the activity's view
                // binding instead of a header view.
                if (it.isNotEmpty()) {
                    activity.binding.banner.visibility = View.VISIBLE
                    activity.binding.banner.addBannerLifecycleObserver(activity)
                        .setIndicator(CircleIndicator(activity))
                        .setAdapter(BannerImageVideoDetailAdapter(activity, it))
                    activity.binding.banner.setLoopTime(AppConfig.bannerLoopTime)
                }else
                    activity.binding.banner.visibility=View.GONE
            }

            6 -> {
                val fragment= target as MainHomeFragment
                val it = value as UiModel
                // Here and in branches 9, 10 and 17 to 21, only the loading flag is applied and
                // the UiModel's message is ignored.
                fragment.setLoadingVisible(it.loading)
            }

            7 -> {
                val fragment = target as ShortVideoTopicFragment
                val items= value as List<ShortVideoItem>
                
                // Both load-more and refresh are finished on every emission, whichever gesture
                // started the request.
                fragment.binding.refreshLayout.finishLoadMore()
                fragment.binding.refreshLayout.finishRefresh()
                // Page 1 means a fresh load: the adapter is emptied and notified, emptyView is set
                // as the header, and the items are then added. Later pages only append.
                if (fragment.pageNum == 1) {
                    fragment.adapter.setNewData(mutableListOf())
                    fragment.adapter.notifyDataSetChanged()
                    fragment.adapter.setHeaderView(fragment.emptyView)
                    fragment.adapter.addData(items!!)
                } else {
                    fragment.adapter.addData(items!!)
                }
                // The empty view is reassigned on every emission, on the first page and on later
                // pages alike.
                fragment.adapter.setEmptyView(fragment.emptyViews)
            }

            8 -> {
                val fragment= target as V4HomeFragment
                val it = value as PageData<HomeRecommeScrollListResponse>
                fragment.binding.refreshLayout.finishLoadMore()
                fragment.binding.refreshLayout.finishRefresh()
                // On page 1 the list scrolls back to the top only if it already held items, and
                // then the whole data set is replaced with setList. Later pages append.
                if (fragment.pageNo == 1) {
                    if (fragment.adapter.data.size > 0) {
                        fragment.binding.rvTiktok.scrollToPosition(0)
                    }
                    fragment.adapter.setList(it?.dataList)
                } else {
                    fragment.adapter.addData(it?.dataList!!)
                }
            }

            9 -> {
                val activity= target as DynamicListActivity
                val it = value as UiModel
                activity.setLoadingVisible(it.loading)
            }

            10 -> {
                val activity= target as SearchResultActivity
                val it = value as UiModel
                activity.setLoadingVisible(it.loading)
            }

            11 -> {
                val fragment= target as SearchVideoListItemFragment
                val it = value as APIException
                fragment.binding.refreshLayout.let {
                    it.finishLoadMore()
                    it.finishRefresh()
                }
                // This branch ends both refresh states and reveals the empty view; the exception's
                // contents are not read here.
                fragment.binding.emptyView.visibility = View.VISIBLE
            }

            12 -> {
                val activity= target as MyTaskActivity
                val it = value as APIException
                // Unlike branch 11, this branch shows the exception message before it ends both
                // refresh states and puts a fresh empty view on the task adapter.
                activity.showToast(it.msg)
                activity.binding.refresh.finishRefresh()
                activity.binding.refresh.finishLoadMore()
                activity.taskAdapter.setEmptyView(activity.getEmptyViews())
            }

            13 -> {
                val fragment = target as UpHomeFocusFragment
                val it = value as List<BannerBean>
                fragment.binding.refreshLayout.finishRefresh()
                // The banner is configured only while fragment.context is non-null, and the
                // adapter argument is null whenever fragment.activity is null. An empty list hides
                // the banner.
                if (it.isNotEmpty()) {
                    fragment.context?.let { it1 ->
                        fragment.binding.banner.visibility = View.VISIBLE
                        fragment.binding.banner.addBannerLifecycleObserver(fragment.requireActivity())
                            .setIndicator(CircleIndicator(it1))
                            .setAdapter(fragment.activity?.let { it2 ->
                                BannerImageVideoDetailAdapter(
                                    it2, it)
                            })
                            .setLoopTime(AppConfig.bannerLoopTime)
                    }
                } else
                    fragment.binding.banner.visibility = View.GONE
            }

            14 -> {
                val fragment = target as UpListFragment
                // The list is a var because fromType may filter or reorder it before it is shown.
                var list = value as List<UpInfoResponse>
                fragment.binding.refreshLayout?.finishRefresh()
                fragment.binding.refreshLayout?.finishLoadMore()
                // No-more-data is set on every emission, so this list has no load-more paging; one
                // emission carries the whole list.
                fragment.binding.refreshLayout?.setNoMoreData(true)
                fragment.setLoadingVisible(visible = false)
                // fromType 1 keeps only entries with recommend == 1, fromType 2 sorts with
                // UpFansComparator and fromType 3 sorts with UpTotalVideosComparator. Any other
                // value shows the list as received.
                when (fragment.fromType) {
                    1 -> {
                        list= list.filter { it1 ->
                            it1.recommend == 1
                        }
                    }
                    2 -> {
                        list= list.sortedWith(UpFansComparator())
                    }
                    3 -> {
                        list= list.sortedWith(UpTotalVideosComparator())
                    }
                }
                if (!list.isNullOrEmpty()) {
                    // With showMore set and more than 20 entries, only the first 20 are shown,
                    // followed by one "all" model. For example, 35 entries give 20 rows plus the
                    // "all" row, while exactly 20 entries show all 20 with no extra row.
                    if (fragment.showMore && list.size > 20) {
                        fragment.binding.recyclerView?.models = list.subList(0, 20)
                        fragment.binding.recyclerView?.addModels(listOf("all"))
                    } else {
                        fragment.binding.recyclerView?.models = list
                    }
                    fragment.binding.recyclerView?.visibility = View.VISIBLE
                    fragment.binding.icEmpty?.visibility = View.GONE
                } else {
                    fragment.binding.recyclerView?.visibility = View.GONE
                    fragment.binding.icEmpty?.visibility = View.VISIBLE
                }
            }
            15 -> {
                val fragment=target as UpVideoFragment
                val pageData=value as PageData<RecommendList3Response>
                fragment.setLoadingVisible(false)
                fragment.binding.refreshLayout?.finishRefresh()
                fragment.binding.refreshLayout?.finishLoadMore()
                // Paging ends when a page returns fewer than pageSize items; for example, with
                // pageSize 10, a page of 7 results marks no more data.
                fragment.binding.refreshLayout?.setNoMoreData(pageData.dataList.size < fragment.pageSize)
                fragment.binding.recyclerView?.visibility = View.VISIBLE
                fragment.binding.placeholderView.visibility = View.GONE
                // On page 1, an empty result swaps the list for the placeholder and returns early,
                // so no banner is appended. A non-empty page 1 replaces the models, and later
                // pages append.
                if(fragment.pageNum==1){
                    if(pageData.dataList.isEmpty() || pageData.dataList.size==0){
                        fragment.binding.recyclerView?.visibility = View.GONE
                        fragment.binding.placeholderView.visibility = View.VISIBLE
                        return
                    }

                    fragment.binding.recyclerView?.models= pageData.dataList
                } else{
                    fragment.binding.recyclerView.addModels(pageData.dataList)
                }

                // A banner item is appended only after a full page, when mediaType is not
                // UP_SHORT_VIDEO and banners exist. lastPosition wraps to 0 once it reaches
                // banners.size and advances after each use, so with 3 banners, successive full
                // pages show banners 0, 1, 2, 0. Page 1 does not reset it here, so the rotation
                // carries across refreshes.
                if(pageData.dataList.size == fragment.pageSize && fragment.mediaType!= MediaType.UP_SHORT_VIDEO.code && fragment.banners.isNotEmpty()){
                    if(fragment.banners.size<=fragment.lastPosition){
                        fragment.lastPosition=0
                    }

                    fragment.binding.recyclerView.addModels(
                        listOf(
                            ShortVideoItem(
                                bannerBean = fragment.banners[fragment.lastPosition],
                                mediaType=MediaType.UP_VIDEO.code,
                                tagList = ArrayList()
                            )
                        ))
                    fragment.lastPosition++
                }
            }

            16 -> {
                val fragment = target as VideoListFragment
                val it = value as PageData<RecommendList3Response>
                fragment.setLoadingVisible(false)
                // The page-size threshold comes from SPUtils under the key inADNub, defaulting to
                // 10. A page shorter than that ends paging and gets no banner.
                val inADNub = SPUtils.getInstance().getInt("inADNub", 10)
                fragment.binding.refreshLayout?.finishRefresh()
                // Load-more is finished with no delay and as a success, and the call carries the
                // same no-more flag that the next line sets.
                fragment.binding.refreshLayout?.finishLoadMore(
                    0,
                    true,
                    it!!.dataList.size < inADNub
                )
                fragment.binding.refreshLayout?.setNoMoreData(it!!.dataList.size < inADNub)
                if (fragment.pageNum == 1){
                    // 首次加载或刷新，重置位置并显示Banner
                    fragment.lastPosition = 0
                    fragment.adapter.setList(it!!.dataList)
                } else {
                    // 加载更多时，移动到下一个位置显示Banner
                    fragment.lastPosition++
                    fragment.adapter.addData(it!!.dataList)
                }

                // lastPosition is reset on page 1 and advanced before this check on later pages,
                // then wrapped when it reaches banners.size. With 2 banners, four full pages in a
                // row show banners 0, 1, 0, 1, and the index also advances on short pages that get
                // no banner.
                if (it.dataList.size >= inADNub && fragment.banners.isNotEmpty()) {
                    if (fragment.banners.size <= fragment.lastPosition) {
                        fragment.lastPosition = 0
                    }

                    fragment.adapter.addData(
                        ShortVideoItem(
                            bannerBean = fragment.banners[fragment.lastPosition],
                            tagList = ArrayList()
                        )
                    )
                }
            }

            17 -> {
                val activity= target as VideoVipFragment
                val it = value as UiModel
                activity.setLoadingVisible(it.loading)
            }

            18 -> {
                val fragment= target as VideoListHomeItemItemFragment
                val it = value as UiModel
                fragment.setLoadingVisible(it.loading)
            }

            19 -> {
                val fragment= target as VideoMainListItemFragment
                val it = value as UiModel
                fragment.setLoadingVisible(it.loading)
            }

            20 -> {
                val fragment= target as RankItemFragment
                val it = value as UiModel
                fragment.setLoadingVisible(it.loading)
            }

            21 -> {
                val activity= target as LotteryNewActivity
                val it = value as UiModel
                activity.setLoadingVisible(it.loading)
            }

            22 -> {
                val fragment= target as TodayItemRankFragment
                // The value is cast to a nullable list and handed straight to setList, so a null
                // emission reaches the adapter unchanged.
                fragment.adapter.setList(value as List<OpenPrizeResponse>?)
            }

            23 -> {
                val fragment = target as NavigationFragment
                val it = value as List<Any>
                // The offscreen limit is raised to the page count so that every page is kept. An
                // empty list keeps the existing limit, because ViewPager2 does not accept 0.
                if (it.size > 0) {
                    fragment.binding.viewPager.offscreenPageLimit = it.size
                }

                fragment.binding.viewPager.adapter =
                    NavigationPagerAdapter(it, fragment.childFragmentManager, fragment.lifecycle)
                // Each emission installs a new NavigationPagerAdapter and attaches a new
                // TabLayoutMediator, whose tab callbacks are built from the same list with the
                // argument 8.
                TabLayoutMediator(
                    fragment.binding.tabLayout, fragment.binding.viewPager, ListAndTabCallbacks(it, 8)
                ).attach()
            }

            else -> {
                // This branch covers every type not matched above, including negative values and
                // values over 23. It shows the error message, sets the adapter's empty view when
                // the adapter is non-null, and ends both refresh states.
                val fragment =target as NavigationItemType2Fragment
                val it = value as APIException
                fragment.showToast(it.msg)
                fragment.adapter?.setEmptyView(fragment.emptyViews)
                fragment.binding.refreshLayout.finishRefresh()
                fragment.binding.refreshLayout.finishLoadMore()
            }
        }
    }
}
