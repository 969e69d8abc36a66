/*
 * Routes change notifications to many screens through one Observer implementation: each instance
 * pairs a screen object with an integer type, and onChanged casts both the screen and the
 * delivered value according to that type before updating views. Many branches follow a paging
 * pattern: stop the refresh or load-more spinner, decide whether more data exists by comparing the
 * page size with a fixed threshold, then replace the list on the first page or append on later
 * ones. Other branches toggle loading indicators, build tab pagers, set up a banner header, or
 * pass a string to JavaScript. The casts are unchecked, so the type given at construction must
 * match both the target's class and the values the observed source emits.
 */
package com.obnelix.module_mine.vip

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.SPUtils
import com.obnelix.lib_common.adapter.BannerImageAdapter
import com.obnelix.lib_common.base.BaseViewModel
import com.obnelix.lib_common.entity.AvailableRecordResponse
import com.obnelix.lib_common.entity.InviteEarningResponse
import com.obnelix.lib_common.entity.MediaLabelResponse
import com.obnelix.lib_common.entity.Navigation
import com.obnelix.lib_common.entity.RefreshVideoEvent
import com.obnelix.lib_common.entity.ShortVideoItem
import com.obnelix.lib_common.entity.ShortVideoTopicListResponse
import com.obnelix.lib_common.entity.V4Banner
import com.obnelix.lib_common.formatCount
import com.obnelix.lib_common.onClick
import com.obnelix.lib_http.APIException
import com.obnelix.lib_http.PageData
import com.obnelix.lib_resource.R
import com.obnelix.module_mine.databinding.ActIncomeDetailLayoutBinding
import com.obnelix.module_mine.databinding.ActivityShareVipBinding
import com.obnelix.module_mine.databinding.FragmentIncomeBinding
import com.obnelix.module_mine.wallet.IncomeDetailActivity
import com.obnelix.module_mine.wallet.IncomeFragment
import com.obnelix.module_shortvideo.category.CategoryActivity
import com.obnelix.module_shortvideo.databinding.ActivityAllScreenItemBinding
import com.obnelix.module_shortvideo.databinding.ActivitySearchBinding
import com.obnelix.module_shortvideo.databinding.ActivityVideoDetailBinding
import com.obnelix.module_shortvideo.databinding.FragmentSearchShortVideoListItemBinding
import com.obnelix.module_shortvideo.databinding.FragmentV4HomeBinding
import com.obnelix.module_shortvideo.databinding.FragmentVideoListBinding
import com.obnelix.module_shortvideo.databinding.FragmentVideoListHomeItemBinding
import com.obnelix.module_shortvideo.databinding.FragmentVideoListItemBinding
import com.obnelix.module_shortvideo.detail.AdClickForwarder
import com.obnelix.module_shortvideo.detail.VideoDetailActivity
import com.obnelix.module_shortvideo.home.ShortVideoTopicFragment
import com.obnelix.module_shortvideo.home.V4HomeFragment
import com.obnelix.module_shortvideo.screen.AllScreenItemActivity
import com.obnelix.module_shortvideo.search.SearchActivity
import com.obnelix.module_shortvideo.search.SearchShortVideoListItemFragment
import com.obnelix.module_shortvideo.up.UpHomeFocusFragment
import com.obnelix.module_shortvideo.video.VideoListFragment
import com.obnelix.module_shortvideo.video.VideoListVpAdapter
import com.obnelix.module_shortvideo.video.VideoTabConfigurator
import com.obnelix.module_shortvideo.video.item.VideoListHomeItemFragment
import com.obnelix.module_shortvideo.video.item.VideoListItemFragment
import com.obnelix.module_shortvideo.video.item.VideoListItemVpAdapter
import com.obnelix.module_shortvideo.video.main.VideoMainListItemFragment
import com.obnelix.module_shortvideo.web.WebActivity
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.addModels
import com.drake.brv.utils.models
import com.norbenix.linfder.SplashActivity
import com.google.android.material.tabs.TabLayoutMediator
import com.sf.module_navigation.NavigationFragment
import com.sf.module_navigation.NavigationItemFragment
import com.sf.module_navigation.databinding.FragmentNavigationItemBinding
import com.sf.module_navigation.detail.NavigationDetailActivity
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator
import org.greenrobot.eventbus.EventBus
import jsbridge.JsAccessImpl
import kotlinx.coroutines.AppConfig

/**
 * One class serves every registered screen, and the constructor pair (target, type) is its whole
 * state. An observer registered with a mismatched type throws ClassCastException on its first
 * delivery, not at registration.
 */
class ChangeObserver(
    @JvmField val target: Any,
    @JvmField val type: Int
) : Observer<Any> {

    /**
     * Each emission is handled on its own, since no branch keeps state in this object. Paging
     * decisions read the target's current fields, such as page or pageNum, at delivery time.
     */
    override fun onChanged(value: Any) {
        // Types 0 to 19 are listed explicitly; any other integer falls through to the
        // NavigationDetailActivity branch at the end.
        when (type) {
            0 -> {
                val targetObj = target as ShareVipActivity
                // shouldGetNum drives both the button text and its background: zero picks the
                // first string and the share drawable, any other number the second string and the
                // accent drawable. The click handler is rebuilt from this emission's response and
                // activity. The last text shows the VIP-day string only when giveType equals "vip"
                // exactly; any other value, null included, gives the coin string.
                val valueValue = value as AvailableRecordResponse
                (targetObj.binding as ActivityShareVipBinding).doText.text =
                    if (valueValue.shouldGetNum == 0) "去分享" else "立即领取"
                (targetObj.binding as ActivityShareVipBinding).doText.setBackgroundResource(
                    if (valueValue.shouldGetNum == 0) R.drawable.rec_28_share_vip else R.drawable.rec_28_accent
                )
                (targetObj.binding as ActivityShareVipBinding).doText.onClick(
                    ReceiveRightNowClick(
                        valueValue,
                        targetObj
                    )
                )
                (targetObj.binding as ActivityShareVipBinding).inviteNumText.text =
                    "已邀请人数 ${valueValue.invitedNum.formatCount()}人"
                (targetObj.binding as ActivityShareVipBinding).vipDayText.text =
                    if (valueValue.giveType == "vip") {
                        "可获得VIP天数 ${valueValue.shouldGetNum.formatCount()}天"
                    } else {
                        "可获得金币数 ${valueValue.shouldGetNum.formatCount()}个"
                    }
            }
            1 -> {
                val targetObj = target as V3BecomeVipActivity
                val valueValue = value as BaseViewModel.UiModel
                when (valueValue.loading) {
                    true -> targetObj.loading.show()
                    false -> {
                        targetObj.loading.dismiss()
                        // A false loading state dismisses the dialog and sets countdownSeconds
                        // back to 15, while a true state only shows the dialog.
                        targetObj.countdownSeconds = 15
                    }
                }
            }
            2 -> {
                val targetObj = target as IncomeDetailActivity
                val valueValue = value as PageData<*>
                // The loading overlay is hidden before any list work, so it clears even when the
                // page comes back empty.
                targetObj.setLoadingVisible(false)
                (targetObj.binding as ActIncomeDetailLayoutBinding).refreshLayout.finishRefresh()
                (targetObj.binding as ActIncomeDetailLayoutBinding).refreshLayout.finishLoadMore()
                (targetObj.binding as ActIncomeDetailLayoutBinding).refreshLayout.setNoMoreData(valueValue.dataList.size < 10)
                // Fewer than 10 rows marks the end of data, so a page of 7 disables further
                // load-more while exactly 10 keeps it on. Page 1 replaces the list, so a
                // pull-to-refresh drops old rows; later pages append.
                if (targetObj.page == 1) {
                    (targetObj.binding as ActIncomeDetailLayoutBinding).`rv`.models = valueValue.dataList
                } else {
                    (targetObj.binding as ActIncomeDetailLayoutBinding).`rv`.addModels(valueValue.dataList)
                }
                // The empty state is judged from the adapter's total modelCount after the update,
                // not from this page alone, so an empty page 3 after filled pages keeps the list
                // visible.
                if ((targetObj.binding as ActIncomeDetailLayoutBinding).`rv`.bindingAdapter.modelCount < 1) {
                    (targetObj.binding as ActIncomeDetailLayoutBinding).icEmpty.visibility = View.VISIBLE
                    (targetObj.binding as ActIncomeDetailLayoutBinding).rv.visibility = View.GONE
                } else {
                    (targetObj.binding as ActIncomeDetailLayoutBinding).icEmpty.visibility = View.GONE
                    (targetObj.binding as ActIncomeDetailLayoutBinding).rv.visibility = View.VISIBLE
                }
            }
            // Only the total-income text is updated; no other field of the response is read here.
            3 -> {
                val targetObj = target as IncomeFragment
                val valueValue = value as InviteEarningResponse
                (targetObj.binding as FragmentIncomeBinding).tvCoinAll.text = valueValue.allIncome
            }
            // The UiModel's loading flag is copied straight to the activity's loading view, the
            // same pattern used for types 17 and 18.
            4 -> {
                val targetObj = target as CategoryActivity
                val valueValue = value as BaseViewModel.UiModel
                targetObj.setLoadingVisible(valueValue.loading)
            }
            5 -> {
                val targetObj = target as VideoDetailActivity
                val valueValue = value as ShortVideoItem
                // The fetched item becomes the activity's videoItem before setData runs, so
                // setData works on the new item. Afterwards the ad view is bound to this item's
                // payType and gets an AdClickForwarder for the activity as its hide listener.
                targetObj.videoItem = valueValue
                // The RefreshVideoEvent goes out on the default EventBus before this screen's own
                // views are refreshed, so subscribers elsewhere receive the same item.
                EventBus.getDefault().post(RefreshVideoEvent(valueValue))
                targetObj.setData()

                (targetObj.binding as ActivityVideoDetailBinding).videoDetailAdView.bindPayType(
                    targetObj,
                    valueValue.payType
                )
                (targetObj.binding as ActivityVideoDetailBinding).videoDetailAdView.setOnHideListener(
                    AdClickForwarder(targetObj)
                )
            }
            // Topic handling is delegated to ShortVideoTopicFragment.onTopicListChanged with the
            // fragment and the list.
            6 -> {
                val targetObj = target as ShortVideoTopicFragment
                val valueValue = value as List<ShortVideoTopicListResponse>
                ShortVideoTopicFragment.onTopicListChanged(targetObj, valueValue)
            }
            7 -> {
                val targetObj = target as V4HomeFragment
                // The exception is only cast, not read; an error just stops both spinners so the
                // home refresh layout does not stay in a loading state.
                val valueValue = value as APIException
                (targetObj.binding as FragmentV4HomeBinding).refreshLayout.finishLoadMore()
                (targetObj.binding as FragmentV4HomeBinding).refreshLayout.finishRefresh()
            }
            8 -> {
                val targetObj = target as AllScreenItemActivity
                val valueValue = value as PageData<ShortVideoItem>
                // The page size for the end-of-data test depends on videoType. Type 2 reads the
                // stored "shortVideoLength" and type 1 the stored "inADNub", each defaulting to 10
                // through SPUtils, and any other type uses 10. For example, videoType 2 with a
                // stored 20 and a page of 15 items gives 20 > 15, so load-more finishes with no
                // more data.
                val pageSize = when (targetObj.videoType) {
                    2 -> SPUtils.getInstance().getInt("shortVideoLength", 10)
                    1 -> SPUtils.getInstance().getInt("inADNub", 10)
                    else -> 10
                }
                (targetObj.binding as ActivityAllScreenItemBinding).refreshLayout.finishLoadMore(
                    0,
                    true,
                    pageSize > valueValue.dataList.size
                )
                (targetObj.binding as ActivityAllScreenItemBinding).refreshLayout.setNoMoreData(
                    pageSize > valueValue.dataList.size
                )
                (targetObj.binding as ActivityAllScreenItemBinding).refreshLayout.finishRefresh()
                // pageNum 1 replaces the adapter's data and later pages append; the empty view is
                // set afterwards on every emission.
                if (targetObj.pageNum == 1) {
                    targetObj.adapter.setList(valueValue.dataList)
                } else {
                    targetObj.adapter.addData(valueValue.dataList)
                }
                targetObj.adapter.setEmptyView(targetObj.emptyViews)
                // A banner item is appended only when type is 1, the page holds at least inADNub
                // entries (default 10) and banners is not empty. It uses banners[pageOffset],
                // first resetting pageOffset to 0 if it has reached the end. For example, 3
                // banners with pageOffset 3 give offset 0, and banners[0] is appended. pageOffset
                // is not advanced here.
                if (targetObj.type == 1) {
                    val inADNub = SPUtils.getInstance().getInt("inADNub", 10)
                    if (valueValue.dataList.size >= inADNub) {
                        if (targetObj.banners.size > 0) {
                            if (targetObj.banners.size > targetObj.pageOffset) {
                                targetObj.adapter.addData(
                                    ShortVideoItem(
                                        targetObj.banners[targetObj.pageOffset],
                                        tagList = mutableListOf()
                                    )
                                )
                            } else {
                                // Resetting before the index read keeps banners[pageOffset] within
                                // range, because the outer check guarantees at least one banner.
                                targetObj.pageOffset = 0
                                targetObj.adapter.addData(
                                    ShortVideoItem(
                                        targetObj.banners[targetObj.pageOffset],
                                        tagList = mutableListOf()
                                    )
                                )
                            }
                        }
                    }
                }
                // When the adapter holds fewer than 12 items and this page was not empty,
                // fillScreen is asked to load more through the refresh layout. An empty page skips
                // it, which ends the chain of fill requests.
                if (targetObj.adapter.data.size < 12 && valueValue.dataList.size != 0) {
                    targetObj.fillScreen((targetObj.binding as ActivityAllScreenItemBinding).refreshLayout)
                }
            }
            9 -> {
                val targetObj = target as SearchActivity
                val valueValue = value as List<*>
                (targetObj.binding as ActivitySearchBinding).refresh.finishLoadMore()
                (targetObj.binding as ActivitySearchBinding).refresh.setNoMoreData(valueValue.size < 10)
                (targetObj.binding as ActivitySearchBinding).refresh.finishRefresh()
                // SearchActivity receives a plain list rather than PageData, and fewer than 10
                // items ends paging. pageNum 1 replaces the models and later pages append.
                if (targetObj.pageNum == 1) {
                    (targetObj.binding as ActivitySearchBinding).`rv`.models = valueValue
                } else {
                    (targetObj.binding as ActivitySearchBinding).`rv`.addModels(valueValue)
                }
            }
            // No end-of-data flag is set for this list; only the two spinners are stopped.
            10 -> {
                val targetObj = target as SearchShortVideoListItemFragment
                val valueValue = value as PageData<*>
                (targetObj.binding as FragmentSearchShortVideoListItemBinding).refreshLayout.finishLoadMore()
                (targetObj.binding as FragmentSearchShortVideoListItemBinding).refreshLayout.finishRefresh()
                if (targetObj.pageNum == 1) {
                    (targetObj.binding as FragmentSearchShortVideoListItemBinding).`rv`.models = valueValue.dataList
                } else {
                    (targetObj.binding as FragmentSearchShortVideoListItemBinding).`rv`.addModels(valueValue.dataList)
                }
                // The empty view follows the adapter's whole mutable list after the update, so it
                // appears only when no page has produced rows.
                if ((targetObj.binding as FragmentSearchShortVideoListItemBinding).`rv`.bindingAdapter.mutable.size == 0) {
                    (targetObj.binding as FragmentSearchShortVideoListItemBinding).icEmpty.visibility = View.VISIBLE
                } else {
                    (targetObj.binding as FragmentSearchShortVideoListItemBinding).icEmpty.visibility = View.GONE
                }
            }
            // On error only the loading view is hidden; the exception itself is not read.
            11 -> {
                val targetObj = target as UpHomeFocusFragment
                val valueValue = value as APIException
                targetObj.setLoadingVisible(false)
            }
            12 -> {
                val targetObj = target as VideoListFragment
                val valueValue = value as MutableList<MediaLabelResponse>
                // A "最新" label with an empty secondCategoryId is inserted at index 0 of the
                // delivered list itself, so it heads the tabs. The run block then builds a new
                // list that leaves out every "短视频" entry.
                valueValue.add(0, MediaLabelResponse(secondCategoryId = "", secondCategoryName = "最新"))
                valueValue.run {
                    var id = mutableListOf<MediaLabelResponse>()
                    this.forEach { item ->
                        if (item.secondCategoryName == "短视频") {
                            // The "短视频" label is not shown as a tab, but its id is kept in
                            // AppConfig.videoCategoryId. If several entries share that name, the last one
                            // wins.
                            AppConfig.videoCategoryId = item.secondCategoryId
                        }
                        if (item.secondCategoryName != "短视频") {
                            id.add(item)
                        }
                    }
                    id
                }.also {
                    // Tab names are appended to itemIds, not replacing them, so a second emission
                    // adds another set after the first.
                    targetObj.itemIds.addAll(it.map { item -> item.secondCategoryName })
                    // offscreenPageLimit is set to the tab count, so every category page is kept
                    // alive beside the visible one.
                    if (it.size != 0) {
                        (targetObj.binding as FragmentVideoListBinding).viewPager.offscreenPageLimit =
                            it.size
                        (targetObj.binding as FragmentVideoListBinding).viewPager.adapter =
                            VideoListVpAdapter(
                                it,
                                targetObj.childFragmentManager,
                                targetObj.lifecycle
                            )
                        // The mediator pairs the tab strip with the pager through
                        // VideoTabConfigurator over the filtered list with 0. attach needs the
                        // pager adapter already set, which is why it comes after the adapter
                        // assignment.
                        TabLayoutMediator(
                            (targetObj.binding as FragmentVideoListBinding).tab,
                            (targetObj.binding as FragmentVideoListBinding).viewPager,
                            VideoTabConfigurator(it, 0)
                        ).attach()
                        // With more than one tab, the pager opens on index 1, the first category
                        // after the inserted label, without animation. For example, a server list
                        // [A, 短视频, B] becomes [最新, A, B], giving three pages with A selected.
                        if (it.size > 1) {
                            (targetObj.binding as FragmentVideoListBinding).viewPager.setCurrentItem(1, false)
                        }
                    }
                }
            }
            13 -> {
                val targetObj = target as VideoListHomeItemFragment
                val valueValue = value as List<MediaLabelResponse>
                // Unlike type 12, no label is inserted or filtered and the offscreen limit is left
                // alone. The adapter and tabs are set only for a non-empty list, and 1 is passed
                // to VideoTabConfigurator.
                if (valueValue.size != 0) {
                    (targetObj.binding as FragmentVideoListHomeItemBinding).viewPager.adapter =
                        VideoListItemVpAdapter(valueValue, targetObj.childFragmentManager, targetObj.lifecycle)
                    TabLayoutMediator(
                        (targetObj.binding as FragmentVideoListHomeItemBinding).tab,
                        (targetObj.binding as FragmentVideoListHomeItemBinding).viewPager,
                        VideoTabConfigurator(valueValue, 1)
                    ).attach()
                }
            }
            14 -> {
                val targetObj = target as VideoListItemFragment
                val valueValue = value as APIException
                (targetObj.binding as FragmentVideoListItemBinding).refreshLayout.finishLoadMore()
                (targetObj.binding as FragmentVideoListItemBinding).refreshLayout.finishRefresh()
                // On error both spinners stop and the adapter's empty view is set, so an empty
                // list shows that view.
                targetObj.adapter.setEmptyView(targetObj.emptyViews)
            }
            15 -> {
                val targetObj = target as VideoMainListItemFragment
                val valueValue = value as List<V4Banner>
                val banner = targetObj.headBanner.findViewById<View>(
                    com.obnelix.module_shortvideo.R.id.banner
                ) as Banner<*, *>
                val constraint: ConstraintLayout =
                    targetObj.headBanner.findViewById(com.obnelix.module_shortvideo.R.id.constraint)
                // With at least one banner, removeAllHeaderView runs before setHeaderView, so
                // repeated emissions leave the head banner as the single header. With none, only
                // the banner view is hidden and the header is left in place.
                if (valueValue.size > 0) {
                    targetObj.adapter?.removeAllHeaderView()
                    targetObj.adapter?.setHeaderView(targetObj.headBanner)
                    (constraint.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        // The constraint container takes start and end margins from dp_4 and a
                        // bottom margin from dp_16, written into its existing layout params.
                        marginStart = targetObj.requireContext().resources.getDimensionPixelOffset(
                            R.dimen.dp_4
                        )
                        marginEnd =
                            targetObj.requireContext().resources.getDimensionPixelOffset(R.dimen.dp_4)
                        bottomMargin =
                            targetObj.requireContext().resources.getDimensionPixelOffset(R.dimen.dp_16)
                    }
                    // The banner is set up only while the fragment has a context. It is tied to
                    // the fragment's lifecycle, given a CircleIndicator and a BannerImageAdapter
                    // over these banners, and uses AppConfig.bannerLoopTime as its loop time.
                    targetObj.context?.run {
                        banner.setVisibility(View.VISIBLE)
                        (banner.addBannerLifecycleObserver(targetObj).setIndicator(
                            CircleIndicator(
                                this
                            )
                        ).setAdapter(targetObj.activity?.run {
                            BannerImageAdapter(this, valueValue)
                        })).setLoopTime(AppConfig.bannerLoopTime.toLong())
                    }
                } else {
                    banner.setVisibility(View.GONE)
                }
                // The video list request runs after the banner step in both branches, so page
                // content loads whether or not banners exist. orderType is "SORT_PUBLISH" when
                // categoryId is null or empty and "SORT_NEW" otherwise.
                targetObj.viewModel.getVideoList(
                    targetObj.pageNum, targetObj.thirdCategoryId,
                    orderType = if (TextUtils.isEmpty(targetObj.categoryId)) "SORT_PUBLISH" else "SORT_NEW"
                )
            }
            16 -> {
                val targetObj = target as WebActivity
                val valueValue = value as String
                // The string is passed to the page's "callJS" function. When androidInterface.id
                // is empty it is the only argument; otherwise the id is added as a second
                // argument.
                if (TextUtils.isEmpty(targetObj.androidInterface.id)) {
                    (targetObj.agentWeb2.getJsAccess() as JsAccessImpl).callJs(
                        "callJS",
                        arrayOf(
                            valueValue
                        )
                    )
                } else {
                    (targetObj.agentWeb2.getJsAccess() as JsAccessImpl).callJs(
                        "callJS",
                        arrayOf(
                            valueValue,
                            targetObj.androidInterface.id
                        )
                    )
                }
            }
            17 -> {
                val targetObj = target as SplashActivity
                val valueValue = value as BaseViewModel.UiModel
                targetObj.setLoadingVisible(valueValue.loading)
            }
            18 -> {
                val targetObj = target as NavigationFragment
                val valueValue = value as BaseViewModel.UiModel
                targetObj.setLoadingVisible(valueValue.loading)
            }
            // Like types 4 and 17, the loading flag goes straight to the fragment's loading view.
            19 -> {
                val targetObj = target as NavigationItemFragment
                val valueValue = value as PageData<Navigation>
                (targetObj.binding as FragmentNavigationItemBinding).refreshLayout.finishRefresh()
                (targetObj.binding as FragmentNavigationItemBinding).refreshLayout.finishLoadMore(
                    0,
                    true,
                    valueValue.dataList.size < 50
                )
                (targetObj.binding as FragmentNavigationItemBinding).refreshLayout.setNoMoreData(
                    valueValue.dataList.size < 50
                )
                // Navigation pages use 50 as the threshold: a page of 49 finishes load-more and
                // sets no more data, while 50 keeps paging on. Page 1 replaces the adapter data,
                // later pages append, and the empty view is set on each emission.
                if (targetObj.page == 1) {
                    targetObj.adapter.setList(valueValue.dataList)
                } else {
                    targetObj.adapter.addData(valueValue.dataList)
                }
                targetObj.adapter.setEmptyView(targetObj.emptyViews)
            }
            else -> {
                // Fallback for every type outside 0 to 19; binding is delegated to
                // NavigationDetailActivity.bindShortVideoItem.
                val targetObj = target as NavigationDetailActivity
                val valueValue = value as ShortVideoItem
                NavigationDetailActivity.bindShortVideoItem(targetObj, valueValue)
            }
        }
    }
}
