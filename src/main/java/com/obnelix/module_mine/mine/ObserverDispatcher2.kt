/*
 * Adapts LiveData emissions for many unrelated screens through a single Observer class. Each
 * instance pairs a screen object with an integer chosen when it is built, and every emission runs
 * the one branch that integer selects. That branch casts both the screen and the emitted value to
 * the concrete types it expects, then updates views, adapters or lists on that screen. Branches
 * share no state, and anything that persists lives on the cast target. The casts run per emission,
 * so a mismatch between integer, target class and payload class throws ClassCastException when the
 * first value arrives rather than at registration.
 */
package com.obnelix.module_mine.mine

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.AppUtils
import com.obnelix.lib_common.adapter.BannerImageAdapter
import com.obnelix.lib_common.adapter.BannerImageVideoDetailAdapter
import com.obnelix.lib_common.base.BaseViewModel
import com.obnelix.lib_common.entity.AllScreenResponse
import com.obnelix.lib_common.entity.BannerBean
import com.obnelix.lib_common.entity.MediaLabelResponse
import com.obnelix.lib_common.entity.PremiumItem
import com.obnelix.lib_common.entity.ShareHistoryResponse
import com.obnelix.lib_common.entity.ShortVideoItem
import com.obnelix.lib_common.entity.TaskResponse
import com.obnelix.lib_common.entity.VersionResponse
import com.obnelix.lib_common.navigate
import com.obnelix.lib_http.APIException
import com.obnelix.module_mine.pwd.FindPhoneFragment
import com.obnelix.module_mine.setting.SettingActivity
import com.obnelix.module_mine.vip.PayResultActivity
import com.obnelix.module_mine.vip.ShareProxyHistoryActivity
import com.obnelix.module_mine.vip.V3BecomeVipActivity
import com.obnelix.module_mine.wallet.CoinFragment
import com.obnelix.module_mine.wallet.IncomeFragment
import com.obnelix.module_shortvideo.category.CategoryActivity
import com.obnelix.module_shortvideo.detail.VideoDetailActivity
import com.obnelix.module_shortvideo.home.MainHomeBannerAdapter
import com.obnelix.module_shortvideo.home.MainHomeFragment
import com.obnelix.module_shortvideo.home.V4HomeFragment
import com.obnelix.module_shortvideo.screen.AllScreenActivity
import com.obnelix.module_shortvideo.search.DynamicListActivity
import com.obnelix.module_shortvideo.search.SearchActivity
import com.obnelix.module_shortvideo.search.SearchResultActivity
import com.obnelix.module_shortvideo.search.SearchVideoListItemFragment
import com.obnelix.module_shortvideo.task.MyTaskActivity
import com.obnelix.module_shortvideo.task.TaskDialog
import com.obnelix.module_shortvideo.up.UpVideoFragment
import com.obnelix.module_shortvideo.video.VideoCarefullySelectedFragment
import com.obnelix.module_shortvideo.video.item.VideoListHomeItemFragment
import com.obnelix.module_shortvideo.video.item.VideoListHomeItemItemFragment
import com.obnelix.module_shortvideo.video.main.VideoMainListItemFragment
import com.obnelix.module_shortvideo.video.rank.RankItemFragment
import com.cl.module_lottery.LotteryNewActivity
import com.cl.module_lottery.prize.PrizePoolActivity
import com.drake.interval.Interval
import com.norbenix.linfder.MainActivity
import com.norbenix.linfder.VersionUpdateListener
import com.sf.module_navigation.NavigationItemType2Fragment
import com.sf.module_navigation.R
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator
import callback.IntervalCallback
import com.lxj.xpopup.core.PopupInfo
import kotlinx.coroutines.AppConfig
import app.camera.ListenerDispatcher

/**
 * Forwards LiveData changes to the screen held in [target]; [type] selects which handler runs.
 */
class ObserverDispatcher2(val target: Any, val type: Int) : Observer<Any?> {

    /**
     * The value's runtime type depends on the branch: a UiModel, a list, a Boolean, an Int, an
     * APIException or a response object; the branch for 20 and 21 never reads it.
     */
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                val self = target as V2MineFragment
                // Navigation to the chat room and hiding the red dot both happen only when csUrl
                // is non-empty.
                if (!TextUtils.isEmpty(AppConfig.csUrl)) {
                    navigate("/chat/ChatRoomActivity") {
                    }
                    self.binding.serviceRedView.visibility = View.GONE
                }
                // This runs whether or not csUrl is set, so the service layout is clickable again
                // after every emission.
                self.binding.serviceLayout.isClickable = true
            }
            
            1 -> {
                val self = target as FindPhoneFragment
                // The loading flag drives the spinner and showMsg is passed to the toast on every
                // emission; the screen closes only on success.
                val uiModel = value as BaseViewModel.UiModel
                self.setLoadingVisible(uiModel.loading)
                self.showToast(uiModel.showMsg)
                if (uiModel.success) {
                    // activity is null once the fragment is detached, and then nothing is
                    // finished.
                    self.activity?.finish()
                }
            }
            
            2 -> {
                val self = target as SettingActivity
                val uiModel = value as BaseViewModel.UiModel
                self.setLoadingVisible(uiModel.loading)
            }
            
            3 -> {
                PayResultActivity.onPaymentResult(target as PayResultActivity, value as Boolean)
            }
            
            4 -> {
                val self = target as ShareProxyHistoryActivity
                val it = value as ShareHistoryResponse
                // Page 1 replaces the rows and any later page appends; with pageNum 2, dataList
                // goes after the rows already shown.
                if (self.pageNum == 1) {
                    self.adapter.setList(it.dataList)
                } else {
                    self.adapter.addData(it.dataList)
                }
                // Both indicators are stopped whatever gesture started the load, so whichever one
                // is running ends.
                self.binding.refreshLayout.finishRefresh()
                self.binding.refreshLayout.finishLoadMore()
                // The empty view is set after the data, and the adapter shows it only when the
                // resulting list has no rows.
                self.adapter.setEmptyView(self.emptyViews)
            }
            
            5 -> {
                val self = target as V3BecomeVipActivity
                val it = value as List<PremiumItem>
                // The list is applied even when empty; only a non-empty list selects item 0 and
                // reads its packages.
                self.adapter.setList(it)
                if (it.isNotEmpty()) {
                    self.adapter.selectItem(0)
                    val item = self.adapter.data[0]
                    val packageTxt = item.rechargePackages
                    // These are the defaults before packages are examined: cash tip shown, gift
                    // container and empty image hidden.
                    self.binding.imgCashTip.visibility = View.VISIBLE
                    self.binding.giftContainer.visibility = View.GONE
                    self.binding.imgEmpty.visibility = View.GONE
                    if (packageTxt != null) {
                        if (packageTxt.isNotEmpty()) {
                            self.binding.giftContainer.visibility = View.VISIBLE
                            self.binding.videoFaceLayout.visibility = View.GONE
                            self.binding.picFaceLayout.visibility = View.GONE
                            // Type 3 fills the video-face row and type 4 the picture-face row;
                            // other types are ignored, and a repeated type overwrites the earlier
                            // text. For example, a single type-3 package with howMany 5 shows only
                            // the video row.
                            packageTxt.forEach {
                                when (it.packageType) {
                                    3 -> {
                                        self.binding.videoFaceLayout.visibility = View.VISIBLE
                                        self.binding.videoFaceText.text = "视频换脸\n免费次数：${it.howMany}"
                                    }
                                    4 -> {
                                        self.binding.picFaceLayout.visibility = View.VISIBLE
                                        self.binding.picFaceText.text = "图片换脸\n免费次数：${it.howMany}"
                                    }
                                }
                            }
                        }
                    }
                    // The container is still GONE only when packages were null or empty; then the
                    // empty image replaces the cash tip. Non-empty packages with no type 3 or 4
                    // leave the container visible with both rows hidden.
                    if (self.binding.giftContainer.visibility == View.GONE) {
                        self.binding.imgEmpty.visibility = View.VISIBLE
                        self.binding.imgCashTip.visibility = View.GONE
                    }
                    // The description always comes from item 0, even if the user later selects
                    // another item.
                    self.binding.descText.text = item.discountDescription
                }
                // The click listener is attached on every emission, including an empty list.
                self.adapter.setOnItemClickListener(ListenerDispatcher(self, 2))
            }

            6 -> {
                val self = target as CoinFragment
                val uiModel = value as BaseViewModel.UiModel
                self.setLoadingVisible(uiModel.loading)
            }

            7 -> {
                val self = target as IncomeFragment
                val uiModel = value as BaseViewModel.UiModel
                self.setLoadingVisible(uiModel.loading)
            }

            8 -> {
                val self = target as CategoryActivity
                val it = value as List<*>
                // Unlike the search and selected-video branches, the banner is shown here even for
                // an empty list.
                self.binding.banner.visibility = View.VISIBLE

                // The lifecycle observer ties the banner's looping to the activity lifecycle, and
                // the loop time comes from AppConfig.
                self.binding.banner.addBannerLifecycleObserver(self)
                    .setIndicator(CircleIndicator(self)).setAdapter(
                        BannerImageAdapter(
                            self,
                            it,
                        )
                    )
                    .setLoopTime(AppConfig.bannerLoopTime)
            }
            
            9 -> {
                val self = target as VideoDetailActivity
                val it = value as BaseViewModel.UiModel
                self.setLoadingVisible(it.loading)
            }
            
            10 -> {
                val self = target as MainHomeFragment
                val mTypeList = value as List<MediaLabelResponse>
                // One V4HomeFragment is built per label in list order and appended to
                // fragmentList, with searchKey carrying that label's secondCategoryId and the
                // other arguments fixed.
                mTypeList.forEach {
                    val homeFragment = V4HomeFragment()
                    val bundle = Bundle()
                    bundle.putInt("pageNo", 1)
                    bundle.putInt("type", 10)
                    bundle.putInt("mCurrentPosition", 0)
                    bundle.putString("searchKey", it.secondCategoryId)
                    bundle.putString("json", "")
                    homeFragment.arguments = bundle
                    self.fragmentList.add(homeFragment)
                }
                // The pager adapter is set only after fragmentList is filled; the tag adapter then
                // gets the same labels with the first tag selected.
                self.binding.viewPager.adapter = MainHomeBannerAdapter(self)
                self.adapter.setList(mTypeList)
                self.adapter.selectTag(0)
            }
            
            11 -> {
                val self = target as AllScreenActivity
                val list = value as List<*>
                // The list cast is unchecked, so a wrong element type fails only when the adapter
                // reads the items.
                self.adapter.setList(list as List<AllScreenResponse>)
            }
            
            12 -> {
                // Playback handling lives in a static helper on the activity, which receives the
                // screen and the video item.
                DynamicListActivity.startPlayback(target as DynamicListActivity, value as ShortVideoItem)
            }
            
            13 -> {
                SearchActivity.addTagsAndShow(target as SearchActivity, value as List<*>)
            }
            
            14 -> {
                val self = target as SearchResultActivity
                val it = value as List<*>
                // A non-empty list shows the banner container and binds it; an empty one hides the
                // whole container.
                if (it.isNotEmpty()) {
                    self.binding.clBanner.visibility = View.VISIBLE

                    self.binding.banner.addBannerLifecycleObserver(self)
                        .setIndicator(CircleIndicator(self)).setAdapter(
                            BannerImageVideoDetailAdapter(self, it)
                        )
                        .setLoopTime(AppConfig.bannerLoopTime)
                } else {
                    self.binding.clBanner.visibility = View.GONE
                }
            }
            
            15 -> {
                val self = target as SearchVideoListItemFragment
                val it = value as List<BannerBean>

                // The video list is requested before the banners are replaced, using the current
                // pageNum and the SORT_NEW order.
                self.viewModel.getVideoList(self.pageNum, orderType = "SORT_NEW")
                // Clearing first means an empty emission leaves bannerList empty instead of
                // keeping old banners.
                self.bannerList.clear()
                if (it.isNotEmpty()) {
                    self.bannerList.addAll(it)
                }
            }
            
            16 -> {
                val self = target as MyTaskActivity
                // Only a value of 1 acts; any other value, including null, is ignored.
                val type = value as Int?
                if (type == 1) {
                    (self.taskAdapter.getItem(self.clickedPosition) as TaskResponse).receiveAgain =
                        false
                    // The clicked task is marked as no longer claimable, and only that row is
                    // rebound.
                    self.taskAdapter.notifyItemChanged(self.clickedPosition)

                    // The dialog gets a fresh PopupInfo and is shown, and then its message is set
                    // to the coins of the same clicked task.
                    TaskDialog(self).apply {
                        popupInfo = PopupInfo()
                        show()
                        tv_msg.text =
                            (self.taskAdapter.getItem(self.clickedPosition) as TaskResponse).giveCoins
                    }
                }
            }
            
            17 -> {
                val self = target as UpVideoFragment
                val it = value as Collection<BannerBean>
                it.isEmpty()
                // The banners are replaced before loadData runs, so the load sees the new list.
                self.banners.clear()
                self.banners.addAll(it)
                self.loadData()
            }
            
            18 -> {
                val self = target as VideoCarefullySelectedFragment
                val it = value as List<*>
                if (it.isNotEmpty()) {
                    self.binding.banner.visibility = View.VISIBLE
                    // run is skipped when the fragment has no context, and the adapter is null
                    // when no activity is attached.
                    self.context?.run {
                        self.binding.banner.addBannerLifecycleObserver(self)
                            .setIndicator(CircleIndicator(this))
                            .setAdapter(self.activity?.let { act -> BannerImageVideoDetailAdapter(act, it) })
                            .setLoopTime(AppConfig.bannerLoopTime)
                    }
                } else {
                    // An empty list hides the banner without touching its adapter.
                    self.binding.banner.visibility = View.GONE
                }
            }

            19 -> {
                val self = target as VideoListHomeItemFragment
                val it = value as APIException
               
                // The error message is shown, then both refresh indicators stop so neither keeps
                // spinning after a failure.
                self.showToast(it.msg)
                self.binding.refresh.finishRefresh()
                self.binding.refresh.finishLoadMore()
            }
             
            20 -> { 
                val self = target as VideoListHomeItemItemFragment
               
                // This branch reacts only to the emission itself, stopping both indicators and
                // setting the empty view.
                self.binding.refreshLayout.finishLoadMore()
                self.binding.refreshLayout.finishRefresh()
                self.adapter.setEmptyView(self.emptyViews)
            }
                
            21 -> {
                val self = target as VideoMainListItemFragment

                self.binding.refreshLayout.finishLoadMore()
                self.binding.refreshLayout.finishRefresh()
                // The adapter is nullable here, so the empty view is set only when the adapter
                // exists.
                self.adapter?.setEmptyView(self.emptyViews)
            }
            
            22 -> {
                val self = target as RankItemFragment
                val it = value as APIException
               
                self.showToast(it.msg)
                self.binding.refreshLayout.finishRefresh() 
                self.binding.refreshLayout.finishLoadMore()
            }
            
            23 -> {
                val self = target as LotteryNewActivity
                val it = value as APIException
               
                // Any error code other than 5100 shows its message; all three open buttons are
                // re-enabled in every case.
                if (it.code != 5100) {
                    self.showToast(it.msg)
                }
                self.binding.tvOpen1.setClickable(true)
                self.binding.tvOpen2.setClickable(true)
                self.binding.tvOpen3.setClickable(true)
            }
            
            24 -> {
                val self = target as PrizePoolActivity
                val it = value as BaseViewModel.UiModel
                
                self.setLoadingVisible(it.loading)
            }
            
            // The target must be an IntervalCallback, and it is invoked directly with the raw
            // value.
            25 -> {
                (target as IntervalCallback)(value)
            }
            
            26 -> {
                val self = target as MainActivity
                val it = value as VersionResponse?
                    
                //版本更新
                if (it != null ) {
                    // No dialog appears when the server version is blank or equals the installed
                    // version name. The match is exact text, so "1.2" and "1.2.0" count as
                    // different.
                    if (TextUtils.isEmpty(it.version) ||  it.version == AppUtils.getAppVersionName() ){
                        return
                    }
                    val downUrl = it.downloadUrl
                    // It also returns when there is no download URL or the dialog is already
                    // showing, which prevents a second show on a repeated emission.
                    if (TextUtils.isEmpty(downUrl) || self.versionDialog.isShowing()) {
                        return
                    }
                    // The dialog is shown first and then configured. The cancel button is visible
                    // only when forceUpdate is 0, so a value of 1 hides it.
                    self.versionDialog.show()
                    self.versionDialog.listener = self
                    self.versionDialog.setContentMsg("版本号：${it.version}\n${it.versionNotes}")
                    self.versionDialog.setCancelVisible(it.forceUpdate == 0)
                    // The update listener receives the download URL and the activity.
                    self.versionDialog.onSearchDialogListener = VersionUpdateListener(downUrl, self)
                }
            }
            
            else -> {
                // This fallback handles any type outside 0 to 26, negative values included.
                val self = target as NavigationItemType2Fragment
                val it = value as List<*>
                
                // The banner is looked up inside headBanner on every emission rather than through
                // view binding.
                val bannerLayout = self.headBanner.findViewById<Banner<*, *>>(R.id.banner)
                // As in the selected-video branch, an empty list hides the banner, and a fragment
                // without a context skips binding.
                if (it.isNotEmpty()) {
                    self.context?.run {
                        bannerLayout.visibility = View.VISIBLE
                        bannerLayout.addBannerLifecycleObserver(self)
                            .setIndicator(CircleIndicator(this))
                            .setAdapter(self.activity?.let { act -> BannerImageAdapter(act, it) })
                            .setLoopTime(AppConfig.bannerLoopTime)
                    }
                } else {
                    bannerLayout.visibility = View.GONE
                }
            }
        }
    }
}
