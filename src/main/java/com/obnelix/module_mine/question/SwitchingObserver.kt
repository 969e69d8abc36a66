/*
 * Sends each LiveData emission to one screen-specific branch chosen by caseIndex. Each branch
 * casts target to the activity or fragment it expects and the emitted value to its payload type,
 * so a mismatched pairing fails with a ClassCastException inside onChanged. Most paged branches
 * follow the same path: page 1 replaces the adapter's data, later pages append, the refresh and
 * load-more indicators are finished, and the empty view is set. Other branches toggle loading,
 * show an error message, fill banners, tags or pools, or forward the payload to a static handler
 * on the target's class. The private uncheckedCast extension supplies the generic element types
 * that runtime casts cannot check.
 */
package com.obnelix.module_mine.question

import android.view.View

import androidx.lifecycle.Observer

import com.blankj.utilcode.util.SPUtils
import com.obnelix.lib_common.adapter.BannerImageAdapter
import com.obnelix.lib_common.adapter.BannerImageVideoDetailAdapter
import com.obnelix.lib_common.base.BaseViewModel
import com.obnelix.lib_common.entity.MediaLabelResponse
import com.obnelix.lib_common.entity.ShortVideoItem
import com.obnelix.lib_common.entity.TestPostResponse
import com.obnelix.lib_http.APIException
import com.obnelix.lib_http.PageData
import com.obnelix.module_mine.vip.ShareHistoryActivity
import com.obnelix.module_mine.vip.ShareVipActivity
import com.obnelix.module_mine.vip.V3BecomeVipActivity
import com.obnelix.module_mine.mine.getAvailableRecord
import com.obnelix.module_mine.wallet.CoinFragment
import com.obnelix.module_mine.wallet.IncomeFragment
import com.obnelix.module_mine.withdraw.WithDrawHistoryActivity
import com.obnelix.module_shortvideo.detail.VideoDetailActivity
import com.obnelix.module_shortvideo.home.ShortVideoTopicFragment
import com.obnelix.module_shortvideo.home.V4HomeFragment
import com.obnelix.module_shortvideo.screen.AllScreenItemActivity
import com.obnelix.module_shortvideo.search.SearchActivity
import com.obnelix.module_shortvideo.search.SearchShortVideoListItemFragment
import com.obnelix.module_shortvideo.short_video.FragmentPagerAdapter
import com.obnelix.module_shortvideo.short_video.ShortVideoActivity
import com.obnelix.module_shortvideo.up.UpFocusListActivity
import com.obnelix.module_shortvideo.up.UpMainActivity
import com.obnelix.module_shortvideo.video.VideoListFragment
import com.obnelix.module_shortvideo.video.item.VideoListHomeItemFragment
import com.obnelix.module_shortvideo.video.item.VideoListItemFragment
import com.obnelix.module_shortvideo.video.main.VideoMainListItemFragment
import com.obnelix.module_shortvideo.web.WebActivity
import com.cl.module_lottery.LotteryNewActivity
import com.cl.module_lottery.prize.PrizePoolFragment
import com.cl.module_lottery.record.WinningRecordActivity
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.models
import com.norbenix.linfder.SplashActivity
import com.sf.module_navigation.NavigationItemFragment
import com.sf.module_navigation.detail.NavigationDetailActivity
import com.youth.banner.indicator.CircleIndicator

import java.util.ArrayList

import kotlinx.coroutines.AppConfig

/**
 * caseIndex is a val, so one observer instance serves one branch for its whole life, and target
 * must be the instance that branch casts to.
 */
class SwitchingObserver(val target:Any, val caseIndex:Int):Observer<Any?> {

    /**
     * The parameter holds whatever the observed LiveData emits, not only exceptions. Branches that
     * cast to a non-null type throw on a null emission; branches 7 and 15 cast to nullable types,
     * and branches 2, 10 and 12 ignore the value.
     */
    override fun onChanged(apiException: Any?) {
        when(caseIndex){
            0->{
                val activity = target as QuestionListDetailActivity
                val uiModel = apiException as BaseViewModel.UiModel
                activity.setLoadingVisible(uiModel.loading)
                // Loading and message both come from one UiModel, and showToast runs on every
                // emission, even one that only changes the loading flag.
                activity.showToast(uiModel.showMsg)
            }
            1->{
                val activity = target as ShareHistoryActivity
                val data = apiException as PageData<*>
                // pageNum 1 means a fresh load, so setNewData replaces the list; any other page
                // appends. The Collection<Nothing> cast checks only that the value is a
                // Collection, because element types are erased.
                if (activity.pageNum == 1) {
                    activity.adapter.setNewData(data.dataList.uncheckedCast())
                } else {
                    activity.adapter.addData(data.dataList as Collection<Nothing>)
                }
                // Both refresh and load-more are finished whichever of them started the request,
                // so neither indicator keeps spinning.
                activity.mBinding.refreshLayout.finishRefresh()
                activity.mBinding.refreshLayout.finishLoadMore()
                activity.adapter.setEmptyView(activity.emptyViews)
            }
            2 ->{
                val activity1 = target as ShareVipActivity
                // The emitted value is ignored. The branch acts only when the view model's
                // availableRecord holds a value; it then shows a toast and asks for the record
                // again through the imported getAvailableRecord extension.
                if (activity1.viewModel.availableRecord.value != null) {
                    activity1.showToast("领取成功")
                    activity1.viewModel.getAvailableRecord()
                }
            }
            3->{
                // Passes the activity together with the TestPostResponse payload to the static
                // openPayUrl on V3BecomeVipActivity.
                V3BecomeVipActivity.openPayUrl(
                        target as V3BecomeVipActivity,
                        apiException as TestPostResponse
                )
            }
            4->{
                val coinFragment = target as CoinFragment
                val data = apiException as PageData<*>
                // Follows the same paging pattern as branch 1, but reads the fragment's page field
                // instead of pageNum.
                if (coinFragment.page == 1) {
                    coinFragment.adapter.setNewData(data.dataList.uncheckedCast())
                } else {
                    coinFragment.adapter.addData(data.dataList as Collection<Nothing>)
                }
                coinFragment.binding.refreshLayout.finishLoadMore()
                coinFragment.binding.refreshLayout.finishRefresh()
                coinFragment.adapter.setEmptyView(coinFragment.emptyViews)

            }
            5->{
                val incomeFragment = target as IncomeFragment
                val data = apiException as PageData<*>
                // Follows the same paging pattern as branch 1, keyed on the fragment's page field.
                if (incomeFragment.page == 1) {
                    incomeFragment.adapter.setNewData(data.dataList.uncheckedCast())
                } else {
                    incomeFragment.adapter.addData(data.dataList as Collection<Nothing>)
                }
                incomeFragment.binding.refreshLayout.finishLoadMore()
                incomeFragment.binding.refreshLayout.finishRefresh()
                incomeFragment.adapter.setEmptyView(incomeFragment.emptyViews)

            }
            6->{
                val activity4 = target as WithDrawHistoryActivity
                val data4 = apiException as PageData<*>
                // Follows the same paging pattern as branch 1, keyed on the activity's pageNum.
                if (activity4.pageNum == 1) {
                    activity4.adapter.setNewData(data4.dataList.uncheckedCast())
                } else {
                    activity4.adapter.addData(data4.dataList as Collection<Nothing>)
                }
                activity4.mBinding.refreshLayout.finishLoadMore()
                activity4.mBinding.refreshLayout.finishRefresh()
                activity4.adapter.setEmptyView(activity4.emptyViews)
            }
            7->{
                val activity1 = target as VideoDetailActivity
                // Loading, refresh and load-more are finished for every emission, including a
                // null or empty list.
                val data = apiException as List<*>?
                activity1.setLoadingVisible(false)
                activity1.mBinding.refresh.finishRefresh()
                // The last flag is true only for a non-null batch of fewer than 10 items. For
                // example, 7 items ends paging while 10 keeps it open, and a null batch does not
                // end it.
                activity1.mBinding.refresh.finishLoadMore(0, true, data != null && data.size < 10)
                if (data != null) {
                    // An empty batch past page 1 leaves the adapter untouched, while an empty
                    // first page still clears the old rows through setNewData.
                    if (data.isNotEmpty() || activity1.page == 1) {
                        if (activity1.page == 1) {
                            activity1.adapter.setNewData(data.uncheckedCast())
                        } else {
                            activity1.adapter.addData(data as Collection<Nothing>)
                        }
                    }
                }
                // The empty view is assigned only when the adapter holds no rows after the update.
                if (activity1.adapter.data.isEmpty()) {
                    activity1.adapter.setEmptyView(activity1.emptyViews)
                }
            }

            8->{
                val shortVideoTopicFragment = target as ShortVideoTopicFragment
                // Error branch: it shows the exception's msg, stops both indicators and sets the
                // empty view, and leaves the list data unchanged.
                val exception = apiException as APIException
                shortVideoTopicFragment.showToast(exception.msg)
                shortVideoTopicFragment.binding.refreshLayout.finishLoadMore()
                shortVideoTopicFragment.binding.refreshLayout.finishRefresh()
                shortVideoTopicFragment.adapter.setEmptyView(shortVideoTopicFragment.emptyViews)
            }

            9->{
                val v4HomeFragment = target as V4HomeFragment
                val data9 = apiException as List<*>
                // Every batch is queued in pendingBanners, but banners is filled directly only
                // while it is still empty. The first batch therefore lands in both lists, and
                // later batches only in pendingBanners.
                v4HomeFragment.pendingBanners.addAll(data9.uncheckedCast())
                if (v4HomeFragment.banners.size == 0) {
                    v4HomeFragment.banners.addAll(data9.uncheckedCast())
                }
            }

            10->{
                val activity = target as AllScreenItemActivity
                // The emitted value is ignored; this branch only stops the indicators and sets the
                // empty view.
                activity.mBinding.refreshLayout.finishRefresh()
                activity.mBinding.refreshLayout.finishLoadMore()
                activity.adapter.setEmptyView(activity.emptyViews)
            }

            11->{
                // Forwards the emitted list, cast to the type addLabelTags takes, to the static
                // helper on SearchActivity.
                SearchActivity.addLabelTags(target as SearchActivity,(apiException as List<*>).uncheckedCast())
            }
            12->{
                val fragment = target as SearchShortVideoListItemFragment
                // The emitted value is ignored; this branch only stops both indicators.
                fragment.binding.refreshLayout.finishLoadMore()
                fragment.binding.refreshLayout.finishRefresh()
            }
            13->{
                val activity = target as ShortVideoActivity
                val label = apiException as MutableList<MediaLabelResponse>
                // Adds one V4HomeFragment per label, built from that label's secondCategoryId, to
                // fragmentList. The list is appended to and not cleared first.
                for (tag in label) {
                    activity.fragmentList.add(
                            V4HomeFragment.newInstance(
                                    1, 10,
                                    tag.secondCategoryId, 0, ""
                            )
                    )
                }
                // A new FragmentPagerAdapter is attached only after fragmentList holds a fragment
                // for every label. Tag data is then set and the first tag is selected.
                activity.mBinding.viewPager.adapter = FragmentPagerAdapter(activity)
                activity.tagAdapter.setNewData(label)
                activity.tagAdapter.selectTag(0)
            }
            14->{
                val activity = target as UpFocusListActivity
                val data = apiException as PageData<*>
                activity.setLoadingVisible(false)
                activity.mBinding.refreshLayout.finishRefresh()
                activity.mBinding.refreshLayout.finishLoadMore()
                // No-more-data is set when the batch has fewer than 10 items; for example, 4 items
                // ends paging.
                activity.mBinding.refreshLayout.setNoMoreData(data.dataList.size < 10)
                if (activity.page == 1) {
                    // Page 1 replaces the whole model list through the models property, and later
                    // pages append through addModels.
                    activity.mBinding.rv.models = data.dataList
                } else {
                    activity.mBinding.rv.bindingAdapter.addModels(data.dataList)
                }
                // Show the empty layout instead of the list when nothing is loaded
                if (activity.mBinding.rv.bindingAdapter.modelCount == 0) {
                    activity.mBinding.emptyLayout.visibility = View.VISIBLE
                    activity.mBinding.rv.visibility = View.GONE
                } else {
                    activity.mBinding.emptyLayout.visibility = View.GONE
                    activity.mBinding.rv.visibility = View.VISIBLE
                }
            }
            15->{
                val activity = target as UpMainActivity
                val result = apiException as String?
                activity.setLoadingVisible(false)
                // Only the exact string success toggles the follow state; any other string or null
                // just hides loading.
                if (result == "success") {
                    val response = activity.upInfo
                    if (response != null) {
                        // focus is flipped in place on upInfo, and bindUpInfo then redraws from
                        // that same object. When upInfo is null, bindUpInfo is still called with
                        // null.
                        response.focus = !response.focus!!
                    }
                    activity.bindUpInfo(activity.upInfo)
                }
            }
            16->{
                val fragment= target as VideoListFragment
                val uiModel = apiException as BaseViewModel.UiModel
                // Only the loading flag of the UiModel is used here; its message is not shown,
                // unlike branch 0.
                fragment.setLoadingVisible(uiModel.loading)
            }
            17->{
                val videoListFragment = target as VideoListHomeItemFragment
                val banners = apiException as List<*>
                // Refresh is finished on every emission, before the banner checks run.
                videoListFragment.binding.refresh.finishRefresh()
                // A non-empty list shows and configures the banner, and an empty one hides the
                // collapsing toolbar.
                if (banners.size>0) {
                    val context = videoListFragment.context
                    // With no context, for example when the fragment is not attached,
                    // configuration is skipped and the visibility stays as it was.
                    if (context != null) {
                        videoListFragment.binding.head.collapsingToolbar.visibility = View.VISIBLE
                        videoListFragment.binding.head.collapsingToolbar
                                .addBannerLifecycleObserver(videoListFragment)
                                .setIndicator(CircleIndicator(context))
                                .setAdapter(videoListFragment.activity?.let { BannerImageVideoDetailAdapter(it, banners.uncheckedCast()) })
                                .setLoopTime(AppConfig.bannerLoopTime)
                    }
                } else {
                    videoListFragment.binding.head.collapsingToolbar.visibility = View.GONE
                }
            }

            18->{
                val videoListFragment = target as VideoListItemFragment
                val uiModel = apiException as BaseViewModel.UiModel
                // Like branch 16, it uses only the loading flag of the UiModel.
                videoListFragment.setLoadingVisible(uiModel.loading)
            }

            19->{
                val fragment = target as VideoMainListItemFragment
                val data = apiException as PageData<ShortVideoItem>
                // The page size is read from the SPUtils key inADNub with a default of 10. A batch
                // smaller than that marks the last page; for example, 6 items against 10 ends
                // paging.
                val pageSize = SPUtils.getInstance().getInt("inADNub", 10)
                fragment.binding.refreshLayout.finishLoadMore(0, true, data.dataList.size < pageSize)
                fragment.binding.refreshLayout.setNoMoreData(data.dataList.size < pageSize)
                fragment.binding.refreshLayout.finishRefresh()
                if (fragment.page == 1) {
                    // adapter is nullable, and every adapter call in this branch is skipped while
                    // it is null.
                    fragment.adapter?.setList(data.dataList)
                } else {
                    fragment.adapter?.addData(data.dataList)
                }
                fragment.adapter?.setEmptyView(fragment.emptyViews)
                // Insert an ad item after a full page, cycling through the available ads
                val adThreshold = SPUtils.getInstance().getInt("inADNub", 10)
                // An ad is appended only when the batch fills at least a whole page and adList is
                // non-empty; for example, 10 items against the default threshold of 10 qualifies.
                if (data.dataList.size >= adThreshold && fragment.adList.size > 0) {
                    // adIndex is reset to 0 once it reaches or passes adList.size, which keeps the
                    // read below within range.
                    if (fragment.adList.size <= fragment.adIndex) {
                        fragment.adIndex = 0
                    }
                    // The ad is wrapped in a ShortVideoItem with an empty tagList and appended
                    // after the batch's items.
                    fragment.adapter?.addData(ShortVideoItem(fragment.adList[fragment.adIndex], tagList = ArrayList()))
                }
            }

            20->{
                val webActivity = target as WebActivity
                // Shows the APIException's msg as a toast.
                webActivity.showToast((apiException as APIException).msg)
            }
            21->{
                val activity30 = target as LotteryNewActivity
                val items = apiException as List<*>
                // poolList is cleared and refilled on every emission. A non-empty list selects the
                // first pool and writes its poolPrice into tvPrice, while an empty list leaves
                // selectedIndex and tvPrice unchanged.
                activity30.poolList.clear()
                activity30.poolList.addAll(items.uncheckedCast())
                if (items.size > 0) {
                    activity30.selectedIndex = 0
                    activity30.mBinding.tvPrice.text = "1次消耗" + activity30.poolList[activity30.selectedIndex].poolPrice + "金币"
                }
            }

            22->{
                val activity30 = target as PrizePoolFragment
                val items = apiException as List<*>
                // Each emission replaces the prize adapter's data.
                activity30.adapter.setNewData(items.uncheckedCast())
            }

            23->{
                val activity = target as WinningRecordActivity
                val e = apiException as APIException
                // Error branch: it shows the exception's msg and stops both indicators.
                activity.showToast(e.msg)
                activity.mBinding.refreshLayout.finishRefresh()
                activity.mBinding.refreshLayout.finishLoadMore()
            }

            24->{
                // Forwards the Boolean emission to the static onSplashAdReady; a null emission
                // throws at the cast.
                SplashActivity.onSplashAdReady(target as SplashActivity,apiException  as Boolean)
            }

            25->{
                val activity = target as NavigationItemFragment
                val it = apiException as List<*>
                // Uses the same banner logic as branch 17, but toggles bannerContainer and
                // finishes no refresh.
                if (it.isNotEmpty()) {
                    val context = activity.context
                    // Without a context, setup is skipped and the container's visibility stays
                    // unchanged.
                    if (context != null) {
                        activity.binding.bannerContainer.visibility = View.VISIBLE
                        activity.binding.banner.addBannerLifecycleObserver(activity)
                                .setIndicator(CircleIndicator(context))
                                .setAdapter(activity.activity?.let { host -> BannerImageAdapter(host, it.uncheckedCast()) })
                                .setLoopTime(AppConfig.bannerLoopTime)
                    }
                } else {
                    activity.binding.bannerContainer.visibility = View.GONE
                }
            }
            else->{
                // Every caseIndex outside 0 to 25, negatives included, ends up here and expects a
                // NavigationDetailActivity target with an APIException payload.
                val activity3 = target as NavigationDetailActivity
                activity3.showToast((apiException  as APIException).msg)
            }
        }
    }
}

/** Casts to the type the receiving call expects; element types of generic lists are erased at runtime. */
@Suppress("UNCHECKED_CAST")
private fun <T> Any?.uncheckedCast(): T = this as T
