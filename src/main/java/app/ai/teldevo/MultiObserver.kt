/*
 * Routes LiveData emissions from many unrelated screens through one Observer class. Each instance
 * is built with an owner (the screen) and an integer kind. `onChanged` casts both the owner and
 * the emitted value to the types that kind expects, then updates that screen's views, adapters,
 * view model, or the default EventBus. The kind chosen at construction must match both the owner's
 * real class and the LiveData's value type; a mismatch throws ClassCastException at the first
 * emission. Kinds 0 to 28 are handled explicitly, and every other kind falls into the
 * AddTagActivity branch.
 */
package app.ai.teldevo

import org.greenrobot.eventbus.EventBus
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import app.a.teldevo.databinding.FragmentAiListItemBinding
import app.teldevo.fragment.AiClearFragment
import app.teldevo.fragment.AiDiyFragment
import app.teldevo.fragment.AiDiyUploadProgressListener
import app.teldevo.fragment.AiVideoPic2Fragment
import app.teldevo.fragment.AiVideoPicFragment
import app.feature.module_comic.ComicActivity
import app.feature.module_comic.SearchComicActivity
import app.a.module_comic.fragment.ComicListFragment
import app.a.module_comic.fragment.MyLikeSquareFragment
import app.rive.runtime.module_pa.PaAppointmentActivity
import app.rive.runtime.module_pa.PaItemFragment
import app.rive.runtime.module_pa.QLChatDetailActivity
import app.rive.runtime.module_pa.QingLouDetailActivity
import com.blankj.utilcode.util.SPUtils
import com.obnelix.lib_common.adapter.BannerImageVideoDetailAdapter
import com.obnelix.lib_common.base.BaseViewModel
import com.obnelix.lib_common.getUserInfo
import com.obnelix.lib_common.dialog.ConfirmDialog
import com.obnelix.lib_common.entity.ActiveInfoEntity
import com.obnelix.lib_common.entity.BlackListResponse
import com.obnelix.lib_common.entity.BlackUserResponse
import com.obnelix.lib_common.entity.FileResponse
import com.obnelix.lib_common.entity.IUserInfo
import com.obnelix.lib_common.entity.ShortVideoItem
import com.obnelix.lib_common.navigate
import com.obnelix.lib_http.APIException
import com.obnelix.lib_http.PageData
import com.obnelix.lib_common.entity.BannerBean
import com.obnelix.lib_utils.event.ActiveStatusEvent
import com.obnelix.lib_utils.event.FinishRefresh
import com.obnelix.lib_utils.event.RefreshActiveEvent
import com.obnelix.module_im.chat.ChatRoomActivity
import com.obnelix.module_im.conversation.MessageItemClickListener
import com.obnelix.module_im.conversation.V2MessageActivity
import com.obnelix.module_im.message.CommentFragment
import com.obnelix.module_im.message.NoticeFragment
import com.obnelix.module_main.active.ActiveDetailActivity
import com.obnelix.module_main.active.JoinConfirmCallback
import com.obnelix.module_main.active.SendActiveShowActivity
import com.obnelix.module_main.report.ReportActivity
import com.obnelix.module_main.square.detail.BaoInfoActivity
import com.obnelix.module_main.square.item.BaoDynamicItemFragment
import com.obnelix.module_main.user.V3UserCenterActivity
import com.obnelix.module_mine.TaskActivity
import com.obnelix.module_mine.black.BlackUserActivity
import com.obnelix.module_mine.coin.BuyCoinActivity
import com.obnelix.module_mine.history.PayHistoryActivity
import com.obnelix.module_mine.market.MarketActivity
import com.obnelix.module_mine.mine.AddTagActivity
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.addModels
import com.drake.brv.utils.models
import com.drake.brv.utils.mutable
import com.tencent.imsdk.v2.V2TIMConversation
import com.youth.banner.indicator.CircleIndicator
import kotlinx.coroutines.AppConfig
import com.lxj.xpopup.core.PopupInfo
import java.io.File

// Shared observer: kind selects which screen handles the emitted value.
class MultiObserver(val owner: Any?, val kind: Int): Observer<Any?> {
    /**
     * Called for each emission of the observed LiveData on the main thread; the branch is picked
     * only by the kind fixed at construction, never by the value's runtime type.
     */
    override fun onChanged(value: Any?) {
        // Because kind never changes, an owner that observes several LiveData with different value
        // types needs a separate instance per kind.
        when (kind) {

            0 -> {
                val t = owner as AiClearActivity
                // A bare `value as T` statement checks the type and smart-casts value for the rest
                // of the branch, so a null or differently typed emission throws here before any UI
                // is touched.
                value as APIException
                t.showToast(value.msg)
            }

            1 -> {
                val t = owner as AiListItemFragment
                // The generic cast is unchecked, so element types are not verified here. Page size
                // threshold is 10: a page of 7 items sets no-more-data, while a full page of 10
                // keeps load-more enabled.
                value as PageData<AiEntity>
                (t.mBinding as FragmentAiListItemBinding).refreshLayout.finishLoadMore(
                    0,
                    true,
                    value.dataList.size < 10
                )
                (t.mBinding as FragmentAiListItemBinding).refreshLayout.finishRefresh()
                // Posts FinishRefresh on the default EventBus so any subscriber learns this load
                // has ended.
                EventBus.getDefault().post(FinishRefresh())
                (t.mBinding as FragmentAiListItemBinding).refreshLayout.setNoMoreData(value.dataList.size < 10)
                // Page 1 replaces the adapter contents and later pages append, so pageNo must
                // already point at the page just loaded.
                if (t.pageNo == 1) {
                    t.adapter.setList(value.dataList)
                } else {
                    t.adapter.addData(value.dataList)
                }
                // The empty view is re-attached on every emission, whether the page replaced or
                // appended data.
                t.adapter.setEmptyView(t.emptyViews)

            }

            2 -> {
                val t = owner as AiClearFragment
                value as Boolean
                // The flag is cleared before either outcome, so success and failure both leave the
                // fragment not uploading.
                t.isUploading = false

                if (value) {
                    t.showToast("上传成功")


                    // On success the state moves to DONE, the current time in milliseconds is
                    // stored under upload_time, the AI list route is opened, and the state is then
                    // reset to IDLE.
                    t.updateState(t.STATE_DONE)
                    SPUtils.getInstance()
                        .put("upload_time", System.currentTimeMillis())
                    navigate("/ai/AiListActivity", null)
                    t.updateState(t.STATE_IDLE)
                } else {
                    // Failure returns to READY rather than IDLE.
                    t.updateState(t.STATE_READY)
                }
            }

            3 -> {
                val t = owner as AiDiyFragment
                // A non-empty string starts the face upload, while null or empty ends the loading
                // state.
                value as String?

                if (!TextUtils.isEmpty(value)) {
                    // The `!!` cannot throw because TextUtils.isEmpty returns true for null.
                    t.pendingText = value!!
                    // Marked as uploading before the request starts; the progress listener is
                    // given this fragment so it can report back to it.
                    t.isUploading = true

                    // Uploads the file at facePath through the view model, with progress delivered
                    // to the listener bound to this fragment.
                    t.viewModel.uploadFacePic(
                        t.requireContext(),
                        File(t.facePath),
                        1,
                        "",
                        AiDiyUploadProgressListener(t)
                    )
                } else {
                    // Clearing the flag and the dialog title, then passing the flag to
                    // setLoadingVisible, hides the loading UI.
                    t.isUploading = false
                    t.loadingDialog?.setTitle("")
                    t.setLoadingVisible(t.isUploading)

                }
            }

            4 -> {
                val t = owner as AiVideoPic2Fragment
                value as MutableList<BannerBean>
                // An empty list leaves the previous banners untouched, so an empty result does not
                // blank the existing set.
                if (value.isNotEmpty()) {
                    t.banners.clear()
                    t.banners.addAll(value)
                }
            }

            5 -> {
                val t = owner as AiVideoPicFragment
                value as MutableList<BannerBean>
                // Same rule as kind 4, applied to the other video-pic fragment.
                if (value.isNotEmpty()) {
                    t.banners.clear()
                    t.banners.addAll(value)
                }
            }

            6 -> {
                val t = owner as ComicActivity
                value as BaseViewModel.UiModel
                // Only the loading flag of UiModel is read; kinds 13, 14, 16 and 27 do the same
                // for their screens.
                t.setLoadingVisible(value.loading)
            }

            7 -> {
                val t = owner as SearchComicActivity
                value as MutableList<ShortVideoItem.Video>
                // A non-empty video list shows the banner container and rebuilds the banner, while
                // an empty one hides the container.
                if (value.size > 0) {
                    t.mBinding.clBanner.visibility = View.VISIBLE
                    // Registers the banner with the activity's lifecycle and builds a fresh
                    // adapter over the emitted list each time this runs.
                    t.mBinding.banner.addBannerLifecycleObserver(t)
                        .setIndicator(CircleIndicator(t)).setAdapter(
                        BannerImageVideoDetailAdapter(
                            t,
                            value
                        )
                    )
                    t.mBinding.banner.setLoopTime(AppConfig.bannerLoopTime)

                } else {
                    t.mBinding.clBanner.visibility = View.GONE
                }
            }

            8 -> {
                val t = owner as ComicListFragment
                value as APIException
                // The error path ends both refresh and load-more and shows the empty view,
                // whatever the list currently holds.
                t.mBinding.refreshLayout.finishLoadMore()
                t.mBinding.refreshLayout.finishRefresh()
                EventBus.getDefault().post(FinishRefresh())
                t.mBinding.emptyView.visibility = View.VISIBLE

            }

            9 -> {
                val t = owner as MyLikeSquareFragment
                value as PageData<*>?
                if (value != null && value.dataList.isNotEmpty()) {
                    t.mBinding.refreshLayout.finishLoadMore(0, true, 20 > value.dataList.size)

                    t.mBinding.refreshLayout.setNoMoreData(20 > value.dataList.size)
                    t.mBinding.refreshLayout.finishRefresh()
                    if (t.page == 1) {
                        t.mBinding.recycler.models = value.dataList
                    } else {
                        t.mBinding.recycler.addModels(value.dataList)
                    }
                    // Empty-view visibility follows the adapter's total item count after the
                    // replace or append.
                    if (t.mBinding.recycler.mutable.size == 0) {
                        t.mBinding.emptyView.visibility = View.VISIBLE
                    } else {
                        t.mBinding.emptyView.visibility = View.GONE
                    }
                } else {
                    // The third argument is noMoreData, so an empty but non-null page stops
                    // further loading, while a null value leaves load-more enabled.
                    t.mBinding.refreshLayout.finishLoadMore(0, true, value != null)
                    t.mBinding.refreshLayout.finishRefresh()
                    // The empty view is shown on page 1 or when the adapter holds no models;
                    // otherwise the items already loaded stay visible.
                    if (t.page == 1 || t.mBinding.recycler.bindingAdapter.modelCount < 1) {
                        t.mBinding.emptyView.visibility = View.VISIBLE
                    }
                }
            }

            10 -> {
                val t = owner as PaAppointmentActivity
                value as APIException
                // Error path shared with kinds 11 and 17: show the message, stop both refresh
                // directions, and attach the empty view.
                t.showToast(value.msg)
                t.mBinding.refreshLayout.finishRefresh()
                t.mBinding.refreshLayout.finishLoadMore()
                t.adapter.setEmptyView(t.emptyViews)

            }

            11 -> {
                val t = owner as PaItemFragment
                value as APIException
                t.showToast(value.msg)
                t.mBinding.refreshLayout.finishRefresh()
                t.mBinding.refreshLayout.finishLoadMore()
                t.adapter.setEmptyView(t.emptyViews)

            }

            12 -> {
                val t = owner as QLChatDetailActivity
                value as APIException
                t.showToast(value.msg)
                // Only the comment list's empty view is set; no refresh layout is touched in this
                // branch.
                t.commentAdapter.setEmptyView(t.emptyViews)

            }

            13 -> {
                val t = owner as QingLouDetailActivity
                value as BaseViewModel.UiModel
                t.setLoadingVisible(value.loading)
            }

            14 -> {
                val t = owner as ChatRoomActivity
                value as BaseViewModel.UiModel

                t.setLoadingVisible(value.loading)

            }

            15 -> {
                val t = owner as V2MessageActivity
                value as MutableList<com.obnelix.lib_common.entity.V2MessageTopResponse>
                // Replaces the list, selects the first entry and installs a click listener bound
                // to this activity; this repeats on each emission, so the listener is replaced
                // every time.
                t.adapter.setList(value)
                t.adapter.selectItem(0)
                t.adapter.setOnItemClickListener(MessageItemClickListener(t, 0))

            }

            16 -> {
                val t = owner as CommentFragment
                value as BaseViewModel.UiModel
                t.setLoadingVisible(value.loading)
            }

            17 -> {
                val t = owner as NoticeFragment
                value as APIException
                t.showToast(value.msg)
                t.mBinding.refreshLayout.finishRefresh()
                t.mBinding.refreshLayout.finishLoadMore()

                t.adapter.setEmptyView(t.emptyViews)
            }

            18 -> {
                val t = owner as ActiveDetailActivity
                // The Boolean is not read, so any emission, null included, is handled as a
                // successful join.
                value as Boolean?
                t.activeResponse?.joined = true
                (t.adapter.data[0] as ActiveInfoEntity).activeResponse?.joined = true
                (t.adapter.data[0] as ActiveInfoEntity).activeResponse?.let {
                    // The first adapter item is cast to ActiveInfoEntity; its id, joined flag and
                    // activity status are posted for any EventBus subscriber.
                    EventBus.getDefault().post(
                        ActiveStatusEvent(
                            it.id, it.joined,
                            it.activityStatus
                        )
                    )
                }
                // Rebinds only position 0, the item whose response was just changed.
                t.adapter.notifyItemChanged(0)
                if (t.activeResponse != null) {
                    // isShared becomes true when the current user's id appears in the list. Ids
                    // are compared as strings, so with no current user the right side is the text
                    // "null".
                    val find =
                        t.activeResponse!!.list.find {
                            it.userInfo.userId
                                .toString() == getUserInfo()?.userId.toString()
                        }
                    t.isShared = find != null
                }
                t.updateShareButton(true)
                // The dialog is shown first with a shadow background, and its title, content and
                // button texts are assigned after show().
                val dialog = ConfirmDialog(t, JoinConfirmCallback())
                val popupConfig = PopupInfo()
                popupConfig.hasShadowBg = true
                dialog.popupInfo = popupConfig
                dialog.show()
                dialog.tv_dialog_content.text = "请向客服提交您的联系方式"
                dialog.dialog_tv_confirm.text = "联系客服"
                dialog.tv_dialog_title.text = "活动参与成功"
                dialog.dialog_tv_cancel.text = "稍后"


            }

            19 -> {
                val t = owner as SendActiveShowActivity
                value as Boolean?
                EventBus.getDefault().post(RefreshActiveEvent())
                t.finish()
            }

            20 -> {
                val t = owner as ReportActivity
                value as Boolean?
                t.showToast("举报成功")
                t.finish()
            }

            // Passes the value straight to setData, null included.
            21 -> {
                (owner as BaoInfoActivity).setData(value as ShortVideoItem?)

            }

            22 -> {
                val t = owner as BaoDynamicItemFragment
                // The Boolean is not read. Each emission flips hasFollow of the item at
                // currentPosition, so two emissions restore the original state.
                value as Boolean
                (t.adapterV.getItem(t.currentPosition) as ShortVideoItem).hasFollow =
                    !(t.adapterV.getItem(t.currentPosition) as ShortVideoItem).hasFollow
                t.adapterV.notifyItemChanged(t.currentPosition)
            }

            23 -> {
                val t = owner as V3UserCenterActivity
                value as MutableList<FileResponse>
                // Only the first uploaded file's URL is used. With an empty list the existing
                // background is sent again, or an empty string if userInfo or its background is
                // null.
                val urls = value.map { it.url }
                if (urls.size > 0) {
                    t.userInfo?.background = urls[0]
                }
                t.viewModel.updateBackGround(t.userInfo?.background ?: "")
            }

            24 -> {
                val t = owner as TaskActivity
                value as APIException
                // The error path only hides the loading indicator; the exception message is not
                // shown.
                t.setLoadingVisible(false)

            }

            25 -> {
                val t = owner as BlackUserActivity
                value as BlackListResponse
                t.mBinding.smartRefreshLayout.finishLoadMore()
                t.mBinding.smartRefreshLayout.finishRefresh()
                // dataList is cast to MutableList<BlackUserResponse> for the replace call; the
                // append branch passes it uncast.
                if (t.page == 1) {
                    t.adapter.setList(value.dataList as MutableList<BlackUserResponse>)
                } else {
                    t.adapter.addData(value.dataList)
                }

            }

            26 -> {
                val t = owner as BuyCoinActivity
                value as IUserInfo
                t.mBinding.tvCoin.setText(value.coinBalance)
            }

            27 -> {
                val t = owner as PayHistoryActivity
                value as BaseViewModel.UiModel
                t.setLoadingVisible(value.loading)
            }

            28 -> {
                val t = owner as MarketActivity
                value as PageData<*>

                // Loading is hidden on every emission before the list is updated.
                t.setLoadingVisible(false)

                t.mBinding.refreshLayout.finishRefresh()
                t.mBinding.refreshLayout.finishLoadMore()
                // Same 10-item threshold as kind 1: a page of 9 items stops further loading.
                t.mBinding.refreshLayout.setNoMoreData(value.dataList.size < 10)
                if (t.page == 1) {
                    t.mBinding.rv.models = value.dataList
                } else {
                    t.mBinding.rv.addModels(value.dataList)
                }
                // Emptiness is judged on the adapter's model count after the merge, and the empty
                // view and list swap visibility, whereas kind 9 toggles only the empty view.
                if (t.mBinding.rv.bindingAdapter.modelCount < 1) {
                    t.mBinding.emptyViews.visibility = View.VISIBLE
                    t.mBinding.rv.visibility = View.GONE
                } else {
                    t.mBinding.emptyViews.visibility = View.GONE
                    t.mBinding.rv.visibility = View.VISIBLE
                }

            }

            else -> {
                // Fallback for every kind not listed above, negative values included: it assumes
                // an AddTagActivity owner and only clears isLoadingMore.
                val t = owner as AddTagActivity
                value as APIException
                t.isLoadingMore = false
            }
        }
    }

}
