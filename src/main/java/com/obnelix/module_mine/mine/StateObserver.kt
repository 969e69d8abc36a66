/*
 * Routes LiveData emissions to many screens of the app: each instance is bound to one screen
 * object in `target`, and `caseId` picks the branch that casts `target` to that screen's type and
 * the emitted value to the payload type that branch expects. A `caseId` that does not match
 * `target`, or a payload of another type, fails with a cast exception at the first emission. Paged
 * list branches replace the list on page 1 and append on later pages. `UiModel` branches drive the
 * loading indicator, and `APIException` branches stop refresh animations or show the error
 * message. The private `rv` extension at the end lets case 18 reach the search fragment's
 * `recyclerView` under that name.
 */
package com.obnelix.module_mine.mine

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.SPUtils
import com.obnelix.lib_common.adapter.BannerImageVideoDetailAdapter
import com.obnelix.lib_common.base.BaseViewModel.UiModel
import com.obnelix.lib_common.getUserInfo
import com.obnelix.lib_common.dialog.CoinPayDialog
import com.obnelix.lib_common.entity.IUserInfo
import com.obnelix.lib_common.entity.UserChatResponse
import com.obnelix.lib_common.entity.QuestionResponse
import com.obnelix.lib_common.entity.TaskResponse
import com.obnelix.lib_common.entity.PrizeResponse
import com.obnelix.lib_common.entity.BannerBean
import com.obnelix.lib_common.entity.ShortVideoItem
import com.obnelix.lib_common.entity.ShortVideoItem as DuHuoList
import com.obnelix.lib_common.saveUserInfo
import com.obnelix.lib_common.navigate
import com.obnelix.lib_http.APIException
import com.obnelix.lib_http.PageData
import com.obnelix.module_mine.pwd.BindAccountFragment
import com.obnelix.module_mine.pwd.BindPhoneFragment
import com.obnelix.module_mine.pwd.FindPhoneFragment
import com.obnelix.module_mine.question.QuestionActivity
import com.obnelix.module_mine.question.QuestionListActivity
import com.obnelix.module_mine.setting.SettingActivity
import com.obnelix.module_mine.vip.ShareHistoryActivity
import com.obnelix.module_mine.vip.ShareVipActivity
import com.obnelix.module_mine.wallet.CoinFragment
import com.obnelix.module_mine.wallet.IncomeFragment
import com.obnelix.module_mine.withdraw.WithDrawHistoryActivity
import com.obnelix.module_shortvideo.like.MyLikeActivity
import com.obnelix.module_shortvideo.screen.AllScreenItemActivity
import com.obnelix.module_shortvideo.search.DynamicListActivity
import com.obnelix.module_shortvideo.search.SearchActivity
import com.obnelix.module_shortvideo.search.SearchVideoListItemFragment
import com.obnelix.module_shortvideo.task.MyTaskActivity
import com.obnelix.module_shortvideo.up.UpHomeFragment
import com.obnelix.module_shortvideo.up.UpMainActivity
import com.obnelix.module_shortvideo.video.VideoCarefullySelectedFragment
import com.obnelix.module_shortvideo.video.VideoCarefullySelectedPagerAdapter
import com.obnelix.module_shortvideo.video.item.VideoListHomeItemFragment
import com.obnelix.module_shortvideo.video.item.VideoListHomeItemItemFragment
import com.obnelix.module_shortvideo.video.main.VideoMainListItemFragment
import com.obnelix.module_shortvideo.video.rank.RankItemFragment
import com.cl.module_lottery.GiftDialogDismissListener
import com.cl.module_lottery.LotteryNewActivity
import com.cl.module_lottery.prize.PrizePoolActivity
import com.cl.module_lottery.prize.PrizePoolPagerAdapter
import com.cl.module_lottery.record.WinningRecordActivity
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.addModels
import com.drake.brv.utils.models
import com.google.android.material.tabs.TabLayoutMediator
import com.youth.banner.indicator.CircleIndicator
import com.lxj.xpopup.core.PopupInfo
import kotlinx.coroutines.AppConfig

/**
 * Shared LiveData observer: [caseId] selects which screen's handler runs on [target].
 */
class StateObserver(val target: Any, val caseId: Int) : Observer<Any> {
    /**
     * Any `caseId` outside 0..28 falls into the `else` branch, so it is treated as a
     * `WinningRecordActivity` observer. Branches cast to a non-null type, such as `t as UiModel`,
     * throw on a null emission; branches whose cast ends in `?` accept null.
     */
    override fun onChanged(t: Any?) {
        when (caseId) {
            0 -> {
                // The chat response itself is not read; the branch acts only on `AppConfig.csUrl`
                // and the fragment's views.
                t as UserChatResponse?
                (target as MineFragment).run {
                    // Navigation to the chat room and clearing of the red dot happen only when a
                    // customer-service URL is set, but the service entry is made clickable again
                    // in either case.
                    if (!TextUtils.isEmpty(AppConfig.csUrl)) {
                        navigate("/chat/ChatRoomActivity") { }
                        binding.serviceRedView.visibility = View.GONE
                        updateRedPoint()
                    }
                    binding.serviceLayout.isClickable = true
                }
            }

            1 -> {
                t as UiModel
                (target as V2EditActivity).run {
                    setLoadingVisible(t.loading)
                }
            }

            2 -> {
                t as APIException?
                (target as V2MineFragment).run {
                    // On failure, the pull-to-refresh animation is stopped and the service entry
                    // is re-enabled so the user can try again.
                    binding.refreshLayout.finishRefresh()
                    binding.serviceLayout.isClickable = true
                }
            }

            3 -> {
                t as UiModel
                (target as BindAccountFragment).run {
                    setLoadingVisible(t.loading)
                    showToast(t.showMsg)
                    // On success, the account text the user typed is written into the stored user
                    // info and saved before the host activity closes; if no user info is stored,
                    // `info?.` skips the assignment.
                    if (t.success) {
                        val info = getUserInfo()
                        info?.userAcct = binding.etAccent.text.toString()
                        saveUserInfo(info)
                        activity?.finish()
                    }
                }
            }

            4 -> {
                t as UiModel
                (target as BindPhoneFragment).run {
                    setLoadingVisible(t.loading)
                    showToast(t.showMsg)
                    // This mirrors case 3, but stores the typed phone number instead of the
                    // account.
                    if (t.success) {
                        val info = getUserInfo()
                        info?.phoneNumber = binding.etPhone.text.toString()
                        saveUserInfo(info)
                        activity?.finish()
                    }
                }
            }

            5 -> {
                t as APIException
                (target as FindPhoneFragment).run {
                    showToast(t.msg)
                    // The SMS button is re-enabled after a failed request so a new code can be
                    // requested.
                    binding.tvSmsTime.isClickable = true
                }
            }

            6 -> {
                t as UiModel
                (target as QuestionActivity).run {
                    showToast(t.showMsg)
                    setLoadingVisible(t.loading)
                    if (t.success) {
                        finish()
                    }
                }
            }

            7 -> {
                // The generic cast is unchecked, so the element type of `dataList` is not verified
                // here.
                t as PageData<QuestionResponse>
                (target as QuestionListActivity).run {
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                    // For example, `pageNum` 1 with 20 items replaces the list, while `pageNum` 2
                    // appends its items after those 20.
                    if (pageNum == 1) {
                        adapter.setList(t.dataList)
                    } else {
                        adapter.addData(t.dataList)
                    }
                    // The empty view is set again after every load and shows only while the
                    // adapter holds no items.
                    adapter.setEmptyView(emptyView)
                }
            }

            8 -> {
                t as APIException
                (target as SettingActivity).run {
                    showToast(t.msg)
                }
            }

            9 -> {
                t as UiModel
                (target as ShareHistoryActivity).run {
                    setLoadingVisible(t.loading)
                }
            }

            10 -> {
                t as UiModel
                (target as ShareVipActivity).run {
                    setLoadingVisible(t.loading)
                }
            }

            11 -> {
                // The payload is ignored. The balance is read from getUserInfo(), so the stored
                // user must already be updated before this fires.
                t as IUserInfo?
                (target as CoinFragment).run {
                    binding.tvCoin.text = getUserInfo()?.coinBalance
                }
            }

            12 -> {
                t as IUserInfo?
                (target as IncomeFragment).run {
                    // This is the same pattern as case 11, but it shows `balance` instead of
                    // `coinBalance`.
                    binding.tvCoin.text = getUserInfo()?.balance
                }
            }

            13 -> {
                t as APIException
                (target as WithDrawHistoryActivity).run {
                    showToast(t.msg)
                    binding.refreshLayout.finishLoadMore()
                    binding.refreshLayout.finishRefresh()
                    // The empty view is rebuilt on error, so a failed first load still shows the
                    // empty state.
                    adapter.setEmptyView(createEmptyView())
                }
            }

            14 -> {
                t as UiModel
                (target as MyLikeActivity).run {
                    setLoadingVisible(t.loading)
                }
            }

            15 -> {
                t as UiModel
                (target as AllScreenItemActivity).run {
                    setLoadingVisible(t.loading)
                }
            }

            16 -> {
                t as APIException?
                (target as DynamicListActivity).run {
                    // Both refresh and load-more animations are stopped, because the failure could
                    // have come from either gesture.
                    binding.refresh.finishLoadMore()
                    binding.refresh.finishRefresh()
                }
            }

            17 -> {
                t as List<ShortVideoItem>
                (target as SearchActivity).run {
                    // Results are only ever appended here, so every emission adds to whatever the
                    // list already holds.
                    binding.rv.addModels(t)
                }
            }

            18 -> {
                t as PageData<ShortVideoItem>
                (target as SearchVideoListItemFragment).run {
                    // The page-size threshold comes from the stored int "inADNub", defaulting to
                    // 10. The third argument is true when a page comes back shorter than that: for
                    // example, 7 items against 10 marks no more data, while 10 items leaves
                    // load-more active.
                    val adCount = SPUtils.getInstance().getInt("inADNub", 10)
                    binding.refreshLayout.finishLoadMore(
                        0, true, t.dataList.size < adCount
                    )

                    binding.refreshLayout.finishRefresh()
                    // Page 1 replaces the models and later pages append to them.
                    if (pageNum == 1) {
                        binding.rv.models = t.dataList
                    } else {
                        binding.rv.addModels(t.dataList)
                    }

                    // The check runs on the adapter's whole list after merging, so an empty later
                    // page does not hide earlier results.
                    if (binding.rv.bindingAdapter.mutable.size == 0) {
                        binding.emptyView.visibility = View.VISIBLE
                    } else binding.emptyView.visibility = View.GONE
                }
            }

            19 -> {
                t as List<TaskResponse>
                (target as MyTaskActivity).run {
                    binding.refresh.finishRefresh()
                    binding.refresh.finishLoadMore()
                    // Page 1 replaces the task list and later pages append to it.
                    if (pageNo == 1) {
                        taskAdapter.setList(t)
                    } else {
                        taskAdapter.addData(t)
                    }
                    taskAdapter.setEmptyView(createEmptyView())
                }
            }

            20 -> {
                t as List<BannerBean>
                (target as UpHomeFragment).run {
                    binding.refreshLayout.finishRefresh()
                    // The banner is configured only when there are banners and the fragment still
                    // has a context. If the context is gone, visibility is left unchanged, and if
                    // the activity is gone the adapter is null.
                    if (t.size > 0) {
                        context?.let {
                            binding.banner.visibility = View.VISIBLE
                            // The banner is registered with the fragment as its lifecycle owner,
                            // so banner playback follows the fragment's lifecycle.
                            binding.banner.addBannerLifecycleObserver(this@run)
                                .setIndicator(CircleIndicator(it))
                                .setAdapter(
                                    activity?.let { act ->
                                        BannerImageVideoDetailAdapter(
                                            act,
                                            t
                                        )
                                    }
                                )
                                .setLoopTime(AppConfig.bannerLoopTime)
                        }
                    } else {
                        // An empty list hides the banner area entirely.
                        binding.banner.visibility = View.GONE
                    }
                }
            }

            21 -> {
                t as APIException?
                (target as UpMainActivity).run {
                    // The error value is not read; any failure just hides the loading indicator.
                    setLoadingVisible(false)
                }
            }

            22 -> {
                t as List<String>
                (target as VideoCarefullySelectedFragment).run {
                    // The titles are added before the page limit and the adapter are set, because
                    // both depend on the size of `fragments`. A second emission adds the titles
                    // again.
                    fragments.addAll(t)
                    // Swiping is disabled, so pages change only through the tabs.
                    binding.viewPager.isUserInputEnabled = false
                    // The limit equals the page count (at least one), so ViewPager2 keeps every
                    // page alive instead of recreating them on swipe.
                    binding.viewPager.offscreenPageLimit = fragments.size.coerceAtLeast(1)
                    binding.viewPager.adapter =
                        VideoCarefullySelectedPagerAdapter(this)

                    // Tab labels are taken from the emitted list by position, so the list must
                    // have an entry for every page the adapter reports.
                    TabLayoutMediator(binding.tab, binding.viewPager) { tab, position ->
                        tab.text = t[position]
                    }.attach()
                }

            }

            23 -> {
                t as UiModel
                (target as VideoListHomeItemFragment).run {
                    setLoadingVisible(t.loading)
                }
            }

            24 -> {
                t as ArrayList<BannerBean>
                (target as VideoListHomeItemItemFragment).run {
                    // `loadVideos()` is started first, and then `banners` is cleared and refilled.
                    // An empty emission leaves `banners` empty instead of keeping old entries.
                    loadVideos()
                    banners.clear()
                    if (t.size > 0) {
                        banners.addAll(t)
                    }
                }
            }

            25 -> {
                t as ArrayList<BannerBean>
                (target as VideoMainListItemFragment).run {
                    // This follows the same order as case 24: `loadVideoList()` runs first, then
                    // `bannerList` is replaced by the emitted banners.
                    loadVideoList()
                    bannerList.clear()
                    if (t.size > 0) {
                        bannerList.addAll(t)
                    }
                }
            }

            26 -> {
                t as PageData<DuHuoList>
                (target as RankItemFragment).run {
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                    if (pageNo == 1) {
                        adapter.setList(t.dataList)
                    } else {
                        adapter.addData(t.dataList)
                    }
                }
            }

            27 -> {
                // The Boolean is not read; every emission builds and shows a new pay dialog.
                t as Boolean?
                (target as LotteryNewActivity).run {
                    CoinPayDialog(this).also {
                        var dialogConfig = PopupInfo().also {
                            // The back key cannot close the dialog, but a touch outside can, and
                            // dismissal is reported to `GiftDialogDismissListener` bound to this
                            // activity.
                            it.isDismissOnBackPressed = false
                            it.isDismissOnTouchOutside = true
                            it.xPopupCallback = GiftDialogDismissListener(this)
                        }
                        it.popupInfo = dialogConfig
                        // `popupInfo` is assigned and `setup()` is called before `show()`, so the
                        // dialog is shown with this configuration.
                        it.setup()
                        it.show()
                    }
                }
            }

            28 -> {
                t as List<PrizeResponse>
                (target as PrizePoolActivity).run {
                    adapter.setList(t)
                    // The first prize is selected and the pager is built only when prizes exist.
                    // An empty list clears the adapter but leaves any earlier pager adapter in
                    // place.
                    if (t.size > 0) {
                        adapter.select(0)
                        binding.viewPager.adapter = PrizePoolPagerAdapter(this, t)
                        binding.viewPager.currentItem = 0
                    }
                }
            }

            else -> {
                // This catch-all branch serves `WinningRecordActivity` and only toggles its
                // loading state.
                t as UiModel
                (target as WinningRecordActivity).run {
                    setLoadingVisible(t.loading)
                }
            }
        }
    }
}

/** The search list fragment's list under the name case 18 reads. */
private val com.obnelix.module_shortvideo.databinding.FragmentSearchVideoListItemBinding.rv get() = recyclerView
