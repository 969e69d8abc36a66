/*
 * Routes each value emitted to this observer to one screen-specific handler chosen by the integer
 * branch, then casts both the target screen and the value to the pair of types that branch
 * expects. Several branches share a pattern: a UiModel toggles a loading indicator, an
 * APIException shows a toast and ends refresh spinners, and a banner list configures a carousel or
 * floating icon. A branch paired with the wrong target or value type throws ClassCastException
 * inside onChanged. Any branch number outside 0 to 23, negative ones included, falls through to
 * the NavigationDetailActivity loading handler.
 */
package com.obnelix.module_mine.vip

import android.view.View
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.SPUtils
import com.obnelix.lib_common.adapter.BannerImageVideoDetailAdapter
import com.obnelix.lib_common.base.BaseViewModel
import com.obnelix.lib_common.entity.BannerBean
import com.obnelix.lib_common.entity.FinishRefreshEvent
import com.obnelix.lib_common.entity.GetInviteConfigResponse
import com.obnelix.lib_common.entity.ShortVideoItem
import com.obnelix.lib_common.entity.UpInfoResponse
import com.obnelix.lib_common.entity.VersionResponse
import com.obnelix.lib_common.loadImage
import com.obnelix.lib_http.APIException
import com.obnelix.lib_http.PageData
import com.obnelix.lib_resource.R
import com.obnelix.lib_utils.event.DynamicDeleteEvent
import com.obnelix.module_mine.adapter.VipBannerAdapter
import com.obnelix.module_mine.wallet.CoinFragment
import com.obnelix.module_mine.wallet.IncomeFragment
import com.obnelix.module_mine.withdraw.WithDrawHistoryActivity
import com.obnelix.module_shortvideo.home.ShortVideoTopicFragment
import com.obnelix.module_shortvideo.home.V4HomeFragment
import com.obnelix.module_shortvideo.like.MyLikeActivity
import com.obnelix.module_shortvideo.screen.AllScreenItemActivity
import com.obnelix.module_shortvideo.search.DynamicListActivity
import com.obnelix.module_shortvideo.search.SearchActivity
import com.obnelix.module_shortvideo.search.SearchShortVideoListItemFragment
import com.obnelix.module_shortvideo.short_video.ShortVideoActivity
import com.obnelix.module_shortvideo.up.UpMainActivity
import com.obnelix.module_shortvideo.video.item.VideoListHomeItemFragment
import com.obnelix.module_shortvideo.video.item.VideoListHomeItemItemFragment
import com.obnelix.module_shortvideo.video.main.VideoMainListItemFragment
import com.obnelix.module_shortvideo.web.WebActivity
import com.cl.module_lottery.LotteryNewActivity
import com.cl.module_lottery.prize.PrizePoolFragment
import com.cl.module_lottery.record.WinningRecordActivity
import com.norbenix.linfder.BannerClickListener
import com.norbenix.linfder.MainActivity
import com.norbenix.linfder.SplashActivity
import com.sf.module_navigation.NavigationItemFragment
import com.sf.module_navigation.detail.NavigationDetailActivity
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.CircleIndicator
import app.floating.FloatingViewManager
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.AppConfig

/**
 * Observer shared by several screens: [branch] selects the handler, [target] is the screen it updates.
 */
class DispatchObserver(val target: Any, val branch: Int): Observer<Any> {
    /**
     * Generic casts such as List<BannerBean> or PageData<ShortVideoItem> only check the outer type
     * at runtime, so a wrong element type fails later, when an element is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(t: Any) {
        when (branch) {
            0 -> {
                val activity = target as ShareVipActivity
                val it = t as List<GetInviteConfigResponse>
                // Each config item adds one line ending in a newline, and a fixed closing sentence
                // follows the loop, so an empty list yields only that sentence.
                val stringBuilder = StringBuffer()
                it.indices.forEach { index ->
                    val item = it[index]
                    // Only an exact "vip" value gets the free-VIP-days wording; every other
                    // giveType value gets the coin wording.
                    if (item.giveType == "vip") {
                        stringBuilder.append("邀请${item.inviteNum}人，享免费${item.giveNum}天VIP")
                    } else {
                        stringBuilder.append("邀请${item.inviteNum}人，得${item.giveNum}金币")
                    }
                    stringBuilder.append("\n")
                }
                stringBuilder.append("对方需要在【设置】中完成绑定邀请码才算成功哦。")
                activity.mBinding.tipsText.text = stringBuilder.toString()
            }
            1 -> {
                val activity = target as V3BecomeVipActivity
                val it = t as List<Nothing>
                // The first page takes up to 4 items and the second page takes the rest.
                // With 7 items the pages hold 4 and 3; with exactly 4 the second page is empty.
                // Both pages are views over the incoming list, not copies.
                val split = it.subList(0, minOf(4, it.size))
                // minOf keeps both subList bounds in range for short lists: with 2 items the first
                // page holds 2 and the second is subList(2, 2), which is empty, so no
                // IndexOutOfBoundsException.
                val split2 = it.subList(minOf(4, it.size), it.size)
                // Both pages are always handed to the adapter, even when the second one is empty.
                arrayListOf(split, split2).let { listsList ->
                    activity.mBinding.banner.addBannerLifecycleObserver(activity)
                        .setIndicator(CircleIndicator(activity))
                        .setIndicatorMargins(IndicatorConfig.Margins(activity.resources.getDimensionPixelOffset(R.dimen.dp_16)))
                        .setAdapter(VipBannerAdapter(activity, listsList))
                }
            }
            2 -> {
                val activity = target as CoinFragment
                // Branches 2, 3 and 23 handle a failed request the same way: they show the error
                // message, stop both the load-more and refresh spinners, and install the adapter's
                // empty view.
                val it = t as APIException
                activity.showToast(it.msg)
                activity.mBinding.refreshLayout.finishLoadMore()
                activity.mBinding.refreshLayout.finishRefresh()
                activity.adapter.setEmptyView(activity.emptyViews)
            }
            3 -> {
                val activity = target as IncomeFragment
                val it = t as APIException
                activity.showToast(it.msg)
                activity.mBinding.refreshLayout.finishLoadMore()
                activity.mBinding.refreshLayout.finishRefresh()
                activity.adapter.setEmptyView(activity.emptyViews)
            }
            4 -> {
                val activity = target as WithDrawHistoryActivity
                val it = t as BaseViewModel.UiModel
                // The UiModel loading flag drives the screen's loading indicator, and branches 5,
                // 11, 12, 17, 19 and the fallback do the same.
                activity.setLoadingVisible(it.loading)
            }
            5 -> {
                val activity = target as ShortVideoTopicFragment
                val it = t as BaseViewModel.UiModel
                activity.setLoadingVisible(it.loading)
            }
            6 -> {
                val activity = target as V4HomeFragment
                val it = t as ShortVideoItem
                activity.updateVideoItem(it)
            }
            7 -> {
                val activity = target as MyLikeActivity
                val it = t as List<BannerBean>
                // An empty list leaves the banner's visibility unchanged, so it stays as the
                // layout set it.
                if (it.isNotEmpty()) {
                    activity.mBinding.banner.visibility = View.VISIBLE
                    activity.mBinding.banner.addBannerLifecycleObserver(activity)
                        .setIndicator(CircleIndicator(activity))
                        .setAdapter(BannerImageVideoDetailAdapter(activity, it))
                        .setLoopTime(AppConfig.bannerLoopTime)
                }
            }
            8 -> {
                val activity = target as AllScreenItemActivity
                val it = t as List<BannerBean>
                // Clearing first means a later empty result leaves no stale banners behind.
                activity.banners.clear()
                if (it.isNotEmpty()) {
                    activity.banners.addAll(it)
                }
                // The video list request is made whether or not any banners arrived, so loading
                // the list always follows the banner result.
                activity.viewModel.getVideoList(
                    activity.pageNum,
                    activity.topicId,
                    activity.videoType,
                    orderType = "SORT_NEW"
                )
            }
            9 -> {
                val activity = target as DynamicListActivity
                // The emitted value is ignored, and the emission only signals that deletion
                // finished. If currentItem is null, the posted id is the string "null".
                val currentItem = activity.currentItem
                EventBus.getDefault().post(
                    DynamicDeleteEvent(
                        currentItem?.mediaId.toString()
                    )
                )
                activity.showToast("动态已删除")
                // The event is posted before finish so that other screens learn of the deletion
                // while this one closes.
                activity.finish()
            }
            10 -> {
                val activity = target as SearchActivity
                val it = t as List<BannerBean>
                // The whole search layout is shown only when banners exist and is hidden
                // otherwise.
                if (it.isNotEmpty()) {
                    activity.mBinding.searchLayout.visibility = View.VISIBLE
                    activity.mBinding.banner.addBannerLifecycleObserver(activity)
                        .setIndicator(CircleIndicator(activity))
                        .setAdapter(BannerImageVideoDetailAdapter(activity, it))
                        .setLoopTime(AppConfig.bannerLoopTime)
                } else {
                    activity.mBinding.searchLayout.visibility = View.GONE
                }
            }
            11 -> {
                val activity = target as SearchShortVideoListItemFragment
                val it = t as BaseViewModel.UiModel
                activity.setLoadingVisible(it.loading)
            }
            12 -> {
                val activity = target as ShortVideoActivity
                val it = t as BaseViewModel.UiModel
                activity.setLoadingVisible(it.loading)
            }
            13 -> {
                val activity = target as UpMainActivity
                val it = t as UpInfoResponse
                // upInfo is stored before bindUpInfo runs, so code reached from the bind can read
                // it.
                activity.upInfo = it
                activity.bindUpInfo(it)
            }
            14 -> {
                val activity = target as VideoListHomeItemFragment
                val it = t as List<BannerBean>
                activity.showAdBanner(it)
            }
            15 -> {
                val activity = target as VideoListHomeItemItemFragment
                val it = t as PageData<ShortVideoItem>
                // The page-size threshold comes from the "inADNub" preference and defaults to 10.
                // A page shorter than it counts as the last page: with 7 items and threshold 10,
                // load-more finishes with no-more-data true.
                val inADNub = SPUtils.getInstance().getInt("inADNub", 10)
                activity.mBinding.refreshLayout.finishLoadMore(
                    0,
                    true,
                    it.dataList.size < inADNub
                )
                activity.mBinding.refreshLayout.setNoMoreData(it.dataList.size < inADNub)
                activity.mBinding.refreshLayout.finishRefresh()
                // Page 1 replaces the list and posts FinishRefreshEvent, and later pages append.
                if (activity.page == 1) {
                    EventBus.getDefault().post(FinishRefreshEvent())
                    activity.adapter.setList(it.dataList)
                } else {
                    activity.adapter.addData(it.dataList)
                }
                activity.adapter.setEmptyView(activity.emptyViews)
                val inADNub2 = SPUtils.getInstance().getInt("inADNub", 10)
                // An ad entry is added only after a full page, when there are at least threshold
                // items and one or more banners. refreshCount wraps to 0 once it reaches the
                // banner count: with 3 banners and refreshCount 3, it resets and banners[0] is
                // used.
                if (it.dataList.size >= inADNub2 && activity.banners.size > 0) {
                    if (activity.banners.size <= activity.refreshCount) {
                        activity.refreshCount = 0
                    }
                    // Appends an ad entry built from the current banner.
                    activity.adapter.addData(
                        ShortVideoItem(
                            bannerBean = activity.banners[activity.refreshCount],
                            tagList = ArrayList()
                        )
                    )
                }
            }
            16 -> {
                val activity = target as VideoMainListItemFragment
                val it = t as List<BannerBean>
                activity.showBannerAd(it)
            }
            17 -> {
                val activity = target as WebActivity
                val it = t as BaseViewModel.UiModel
                activity.setLoadingVisible(it.loading)
            }
            18 -> {
                val activity = target as LotteryNewActivity
                val it = t as List<Nothing>
                activity.updateLotteryList(it)
            }
            19 -> {
                val activity = target as PrizePoolFragment
                val it = t as BaseViewModel.UiModel
                activity.setLoadingVisible(it.loading)
            }
            20 -> {
                val activity = target as WinningRecordActivity
                val it = t as PageData<Nothing>
                // Both spinners stop before the data is applied. pageNo 1 replaces the list and
                // any later page appends to it.
                activity.mBinding.refreshLayout.finishRefresh()
                activity.mBinding.refreshLayout.finishLoadMore()
                if (activity.pageNo == 1) {
                    activity.adapter.setList(it.dataList)
                } else {
                    activity.adapter.addData(it.dataList)
                }
            }
            21 -> {
                val activity = target as MainActivity
                val it = t as List<BannerBean>
                // Only the first banner's image is loaded into the floating icon, and the same
                // icon serves as placeholder and error image. The whole list goes to the click
                // listener.
                if (it.isNotEmpty()) {
                    val item = it[0]
                    activity.enFloatingView.iconView.let { bannerImage ->
                        bannerImage.loadImage(
                            item.bannerImageUrl,
                            placeHolder = R.mipmap.icon_float,
                            error = R.mipmap.icon_float
                        )
                    }
                    // If the manager currently holds no floating view, no click listener is set.
                    FloatingViewManager.getInstance().floatingView?.apply {
                        setMagnetViewListener(
                            BannerClickListener(
                                activity,
                                it
                            )
                        )
                    }
                } else {
                    // With no banners, the floating view is hidden rather than left showing an old
                    // image.
                    activity.enFloatingView.visibility = View.GONE
                }
            }
            22 -> {
                val activity = target as SplashActivity
                val it = t as VersionResponse
                activity.handleVersionResponse(it)
            }
            23 -> {
                val activity = target as NavigationItemFragment
                val it = t as APIException
                activity.showToast(it.msg)
                activity.adapter.setEmptyView(activity.emptyViews)
                activity.mBinding.refreshLayout.finishRefresh()
                activity.mBinding.refreshLayout.finishLoadMore()
            }
            else -> {
                val activity = target as NavigationDetailActivity
                val it = t as BaseViewModel.UiModel
                activity.setLoadingVisible(it.loading)
            }
        }
    }
}
