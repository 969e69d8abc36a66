/*
 * Routes every LiveData emission to one of many screens through a single Observer, chosen by the
 * integer kind fixed at construction. onChanged casts target and the emitted value to the types
 * that kind expects, then updates views, adapters and paging flags, or starts the next view-model
 * call. Paged branches share one pattern: page 1 replaces the list, later pages append, and a page
 * shorter than 10 items (or than the screen's pageSize) is treated as the last. Some branches also
 * post EventBus events. The screen and the value type must match the kind, or the cast throws.
 */
package app.ai.teldevo

import org.greenrobot.eventbus.EventBus
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import app.teldevo.fragment.AiClearFragment
import app.teldevo.fragment.AiDiyFragment
import app.teldevo.fragment.AiVideoPic2Fragment
import app.teldevo.fragment.AiVideoPicFragment
import app.feature.module_comic.ComicActivity
import app.a.module_comic.fragment.ComicListFragment
import app.a.module_comic.fragment.ReaderListFragment
import app.rive.runtime.module_pa.PaAppointmentActivity
import app.rive.runtime.module_pa.PaItemFragment
import app.rive.runtime.module_pa.QLChatDetailActivity
import app.rive.runtime.module_pa.QingLouDetailActivity
import com.obnelix.lib_common.base.BaseViewModel
import com.obnelix.lib_common.getUserInfo
import com.obnelix.lib_common.entity.AiConfigResponse
import com.obnelix.lib_common.entity.CommentMessageResponse
import com.obnelix.lib_common.entity.CommentResponse
import com.obnelix.lib_common.entity.DynamicResponse
import com.obnelix.lib_common.entity.ShortVideoItem
import com.obnelix.lib_common.entity.FileResponse
import com.obnelix.lib_common.entity.PopularLabelResponse
import com.obnelix.lib_common.entity.UserChatResponse
import com.obnelix.lib_common.formatCount
import com.obnelix.lib_common.loadImage
import com.obnelix.lib_http.APIException
import com.obnelix.lib_http.PageData
import com.obnelix.lib_utils.event.DeleteActiveEvent
import com.obnelix.lib_utils.event.DynamicDeleteEvent
import com.obnelix.lib_utils.event.FinishRefresh
import com.obnelix.module_im.chat.ChatNewActivity
import com.obnelix.module_im.chat.ChatRoomActivity
import com.obnelix.module_im.message.CommentFragment
import com.obnelix.module_im.message.NoticeFragment
import com.obnelix.module_main.active.ActiveDetailActivity
import com.obnelix.module_main.active.SendActiveShowActivity
import com.obnelix.module_main.active.VideoUploadCallback
import com.obnelix.module_main.send.SendBaoFragment
import com.obnelix.module_main.square.detail.BaoInfoActivity
import com.obnelix.module_main.square.item.BaoDynamicItemFragment
import com.obnelix.module_mine.TaskActivity
import com.obnelix.module_mine.fans.FansActivity
import com.obnelix.module_mine.history.PayHistoryActivity
import com.obnelix.module_mine.market.MarketActivity
import com.obnelix.module_mine.mine.AddTagActivity
import com.obnelix.module_mine.mine.MineFragment
import com.obnelix.module_mine.mine.V2EditActivity
import com.obnelix.module_mine.mine.V2MineFragment
import com.obnelix.module_mine.pwd.ForgetPwdActivity
import com.drake.brv.utils.models
import java.io.File

/**
 * Shared LiveData observer: [kind] selects which screen [target] is and how the value is handled.
 */
class ObserverDispatcher(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : Observer<Any?> {

    /**
     * Every branch uses unchecked as casts, so a wrong value type throws ClassCastException.
     * Generic casts such as PageData<...> or List only check the outer class at runtime, so a bad
     * element type fails later, where an element is read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        // Kinds 0 through 28 each have a branch. Any other value, negative or above 28, falls
        // through to the else branch.
        when (kind) {
            // Hands the chat response to V2MineFragment's own handler instead of updating views
            // here.
            28 -> V2MineFragment.onChatResponse(target as V2MineFragment, value as UserChatResponse)
            27 -> {
                // Avatar upload result. The new url is written to both avatarUrl and
                // userInfo.headUrl, and the image is loaded from the latter.
                val activity = target as V2EditActivity
                val headImg = value as FileResponse
                activity.avatarUrl = headImg.url
                activity.userInfo.headUrl = headImg.url
                activity.mBinding.avatarImage.loadImage(activity.userInfo.headUrl)
                //上传成功，修改头像;
                activity.setLoadingVisible(false)
                // Nickname and signature come from the stored current user and are sent back
                // unchanged, so only the head image changes. Both are null when getUserInfo()
                // returns null.
                val nickname = getUserInfo()?.nickName
                val signature = getUserInfo()?.signature
                // A null or empty url is normalised to "", so updateUserInfo never receives null
                // for the avatar. For example, a response with a null url sends "" with the stored
                // nickname and signature.
                if (TextUtils.isEmpty(activity.avatarUrl)) {
                    activity.avatarUrl = ""
                }

                // Argument order is avatar, signature, nickname, which differs from the order the
                // locals are declared in.
                activity.viewModel.updateUserInfo(activity.avatarUrl, signature, nickname)
            }

            // Only the loading flag of the UI model is used here; any message it carries is
            // ignored.
            26 -> {
                val fragment = target as MineFragment
                val model = value as BaseViewModel.UiModel
                fragment.setLoadingVisible(model.loading)
            }

            25 -> { // 添加标签 接口回调 获取标签列表
                val activity = target as AddTagActivity
                val popularLabelResponse = value as PopularLabelResponse
                // The "more" row is shown only while the response reports a further page.
                activity.mBinding.llMore.setVisibility(if (popularLabelResponse.hasNext) View.VISIBLE else View.GONE)
                // Label names are appended to pendingTags, not replacing it, so successive pages
                // accumulate; duplicates are not filtered.
                for (bean in popularLabelResponse.getDataList()) {
                    activity.pendingTags.add(bean.labelName)
                }
                // Cleared only after the page's names are merged.
                activity.isLoadingMore = false
            }

            24 -> {
                val activity = target as MarketActivity

                // One of two toasts is shown depending on the result, and the user info is
                // reloaded after either outcome.
                val result = value as Boolean
                activity.setLoadingVisible(false)
                if (result) {
                    activity.showToast("兑换成功")
                } else {
                    activity.showToast("兑换失败")
                }
                activity.viewModel.loadUserInfo()
            }

            23 -> {
                val activity = target as PayHistoryActivity
                // On error, both the load-more and refresh animations are stopped, so neither
                // gesture is left spinning, and the empty view is attached to the adapter.
                val e = value as APIException
                activity.showToast(e.msg)
                activity.mBinding.refreshLayout.finishLoadMore()
                activity.mBinding.refreshLayout.finishRefresh()
                activity.adapter.setEmptyView(activity.emptyView)
            }

            22 -> {
                val activity = target as FansActivity
                val uiModel = value as com.obnelix.lib_common.base.BaseViewModel.UiModel
                // Both the loading state and the message of the UI model are forwarded.
                activity.setLoadingVisible(uiModel.loading)
                activity.showToast(uiModel.showMsg)
            }

            21 -> {
                val activity = target as TaskActivity
                @Suppress("UNCHECKED_CAST")
                val list = value as List<Any?>
                activity.setLoadingVisible(false)
                activity.mBinding.refresh.finishRefresh()
                // No-more-data is set on every emission, so this list is always treated as one
                // complete page and replaced wholesale.
                activity.mBinding.refresh.setNoMoreData(true)
                activity.mBinding.rv.models = list
            }

            20 -> {
                val fragment = target as BaoDynamicItemFragment
                val dataX = value as PageData<ShortVideoItem>
                // A page of fewer than 10 items ends paging. For example, 7 items gives
                // finishLoadMore(0, true, true) and setNoMoreData(true); exactly 10 leaves
                // load-more enabled.
                fragment.mBinding.refreshLayout.finishLoadMore(0, true, dataX.dataList.size < 10)
                fragment.mBinding.refreshLayout.finishRefresh()
                // FinishRefresh is posted on every page, including appended ones, after this
                // fragment's own refresh has been stopped.
                EventBus.getDefault().post(FinishRefresh())
                fragment.mBinding.refreshLayout.setNoMoreData(dataX.dataList.size < 10)
                // The first page replaces the list and scrolls back to the top. Later pages append
                // without scrolling.
                if (fragment.page == 1) {
                    fragment.adapterV.setList(dataX.dataList)
                    fragment.mBinding.recyclerView.scrollToPosition(0)
                } else {
                    fragment.adapterV.addData(dataX.dataList)
                }
                fragment.adapterV.setEmptyView(fragment.emptyView)
            }

            19 -> {
                val activity = target as BaoInfoActivity
                // The emitted value is not read; the emission itself triggers the
                // DynamicDeleteEvent for this dynamicId, a toast, and closing the screen.
                EventBus.getDefault().post(DynamicDeleteEvent(activity.dynamicId))
                activity.showToast("黑料已删除")
                activity.finish()
            }

            18 -> {
                val fragment = target as SendBaoFragment
                val keyword = value as List<Any?>
                // An empty keyword list keeps the previous tag models, but selectedLabels is
                // cleared either way.
                if (!keyword.isEmpty()) {
                    fragment.mBinding.rvTag.models = keyword
                }
                fragment.selectedLabels.clear()
            }

            17 -> {
                val activity = target as SendActiveShowActivity
                val fileResponse = value as FileResponse
                // Two uploads arrive in sequence, counted by selectionCount, which is incremented
                // before the when. Count 1 is the cover: its url becomes coverPath and the video
                // file at videoPath is uploaded next. Count 2 is the video: its url becomes
                // mediaUrl and the show order is posted. Counts above 2 do nothing, and the
                // counter is not reset here.
                activity.selectionCount++
                activity.selectedPaths.clear()

                when (activity.selectionCount) {
                    1 -> {
                        activity.coverPath = fileResponse.url
                        val file = File(activity.videoPath)
                        activity.viewModel.uploadFile(file, VideoUploadCallback())
                    }

                    2 -> {
                        activity.mediaUrl = fileResponse.url
                        //上传成功，拿到视频地址，保存数据；
                        activity.viewModel.postShowOrder(
                            activity.activeId,
                            1, ArrayList(),
                            activity.content,
                            activity.mediaUrl,
                            activity.coverPath,
                            activity.videoDuration
                        )

                    }
                }


            }

            16 -> {
                val activity = target as ActiveDetailActivity
                val e = value as APIException
                activity.showToast(e.msg)
                activity.mBinding.refreshLayout.finishRefresh()
                // Only code 5001 posts DeleteActiveEvent for this activeId and closes the screen.
                // Other codes just show the message and stop the refresh.
                if (e.code == 5001) {
                    EventBus.getDefault().post(DeleteActiveEvent(activity.activeId))
                    activity.finish()
                }
            }

            15 -> {
                val fragment = target as NoticeFragment
                val commentMessageResponse = value as CommentMessageResponse
                fragment.mBinding.refreshLayout.finishRefresh()
                fragment.mBinding.refreshLayout.finishLoadMore()
                // Page 1 replaces the notice list and later pages append; the empty view is
                // reattached each time.
                if (fragment.page == 1) {
                    fragment.adapter.setList(commentMessageResponse.dataList)
                } else {
                    fragment.adapter.addData(commentMessageResponse.dataList)
                }
                fragment.adapter.setEmptyView(fragment.emptyView)
            }

            14 -> {
                val fragment = target as CommentFragment
                val e = value as APIException
                fragment.showToast(e.msg)
                fragment.mBinding.refreshLayout.finishRefresh()
                fragment.mBinding.refreshLayout.finishLoadMore()
                fragment.adapter.setEmptyView(fragment.emptyView)
            }

            13 -> {
                val chatRoomActivity = target as ChatRoomActivity
                // The error handling is delegated to ChatRoomActivity's own handler.
                ChatRoomActivity.handleRequestError(chatRoomActivity, value as APIException)
            }

            12 -> {
                val activity = target as ChatNewActivity
                val uiModel = value as com.obnelix.lib_common.base.BaseViewModel.UiModel
                activity.setLoadingVisible(uiModel.loading)
            }

            11 -> {
                val activity = target as QingLouDetailActivity
                val e = value as APIException
                activity.showToast(e.msg)
                // The error leaves the comment list unchanged and only attaches the empty view.
                activity.commentAdapter.setEmptyView(activity.emptyView)
            }

            10 -> {
                val activity = target as QLChatDetailActivity
                val dataX = value as PageData<CommentResponse>
                if (activity.page == 1) {
                    activity.commentAdapter.setList(dataX.dataList)
                } else {
                    activity.commentAdapter.addData(dataX.dataList)
                }
                // total comes from the response, not the loaded list size, so the label shows the
                // server count. formatCount renders it before the suffix is appended.
                activity.commentCount = dataX.total
                activity.mBinding.tvTalkNum.setText(activity.commentCount.formatCount() + "条评论")
                activity.mBinding.refreshLayout.finishRefresh()
                // Same 10-item rule as the other paged lists: a page shorter than 10 disables
                // further loading.
                activity.mBinding.refreshLayout.finishLoadMore(0, true, dataX.dataList.size < 10)
                activity.commentAdapter.setEmptyView(activity.emptyView)
                activity.mBinding.refreshLayout.setNoMoreData(dataX.dataList.size < 10)
            }

            9 -> {
                val fragment = target as PaItemFragment
                val model = value as BaseViewModel.UiModel
                fragment.setLoadingVisible(model.loading)
            }

            8 -> {
                val activity = target as PaAppointmentActivity
                val uiModel = value as BaseViewModel.UiModel
                activity.setLoadingVisible(uiModel.loading)
            }

            7 -> {
                val fragment = target as ReaderListFragment
                val model = value as com.obnelix.lib_common.base.BaseViewModel.UiModel
                fragment.setLoadingVisible(model.loading)
            }

            6 -> {
                val fragment = target as ComicListFragment
                @Suppress("UNCHECKED_CAST")
                val xList = value as List<Any>
                // The list is cleared first, so an empty emission empties the comic list.
                // updateComicList runs in both cases.
                fragment.comicList.clear()
                if (xList.size > 0) {
                    fragment.comicList.addAll(xList)
                }
                fragment.updateComicList()
            }

            5 -> {
                val activity = target as ComicActivity
                val e = value as APIException
                activity.showToast(e.msg)
                activity.mBinding.smartRefresh.finishRefresh()
                activity.mBinding.smartRefresh.finishLoadMore()
                // On error, both refresh states are finished and the empty view is made visible,
                // whatever was already shown.
                activity.mBinding.emptyView.setVisibility(View.VISIBLE)
            }

            4 -> {
                val fragment = target as AiVideoPicFragment
                val dataX = value as PageData<AiConfigResponse>
                fragment.mBinding.refreshLayout.finishRefresh()
                // The page-size check uses the fragment's pageSize, not a fixed 10.
                fragment.mBinding.refreshLayout.finishLoadMore(0, true, dataX.dataList.size < fragment.pageSize)
                fragment.mBinding.refreshLayout.setNoMoreData(dataX.dataList.size < fragment.pageSize)
                if (fragment.pageNum == 1) {
                    fragment.configAdapter.setList(dataX.dataList)
                    // On the first page with picType 2, videoPrice is taken from the first item's
                    // aiVideoPrice; an empty first page leaves it unchanged.
                    if (!dataX.dataList.isEmpty() && fragment.picType == 2) {
                        fragment.videoPrice = fragment.configAdapter.getItem(0).aiVideoPrice
                    }
                } else {
                    fragment.configAdapter.addData(dataX.dataList)
                }
                // After each full page, one banner item is appended, cycling through banners with
                // dialogStep. Example: with 3 banners and dialogStep 3, the step resets to 0,
                // banners[0] is added, and the step becomes 1. A short last page gets no banner.
                if (dataX.dataList.size == fragment.pageSize && fragment.banners.size > 0) {
                    if (fragment.banners.size <= fragment.dialogStep) {
                        fragment.dialogStep = 0
                    }
                    fragment.configAdapter.addData(
                        AiConfigResponse(
                            bannerBean = fragment.banners.get(
                                fragment.dialogStep
                            )
                        )
                    )
                    fragment.dialogStep++
                }
            }

            3 -> {
                val fragment = target as AiVideoPic2Fragment
                val dataX = value as PageData<AiConfigResponse>
                fragment.mBinding.refreshLayout.finishRefresh()
                fragment.mBinding.refreshLayout.finishLoadMore(0, true, dataX.dataList.size < fragment.pageSize)
                fragment.mBinding.refreshLayout.setNoMoreData(dataX.dataList.size < fragment.pageSize)
                // Mirrors kind 4, using page, type, price and totalCount in place of pageNum,
                // picType, videoPrice and dialogStep.
                if (fragment.page == 1) {
                    fragment.adapter.setList(dataX.dataList)
                    if (!dataX.dataList.isEmpty() && fragment.type == 2) {
                        fragment.price = fragment.adapter.getItem(0).aiVideoPrice
                    }
                } else {
                    fragment.adapter.addData(dataX.dataList)
                }
                if (dataX.dataList.size == fragment.pageSize && fragment.banners.size > 0) {
                    // totalCount wraps to 0 once it reaches the banner count, so the get below
                    // stays in range.
                    if (fragment.banners.size <= fragment.totalCount) {
                        fragment.totalCount = 0
                    }
                    fragment.adapter.addData(
                        AiConfigResponse(
                            bannerBean = fragment.banners.get(
                                fragment.totalCount
                            )
                        )
                    )
                    fragment.totalCount++
                }
            }

            2 -> {
                val fragment = target as AiDiyFragment
                // A null or empty url ends the upload: isUploading is reset, the dialog title is
                // cleared and loading is hidden. Otherwise the dialog title changes and the face
                // picture is submitted with the url and pendingText.
                val imageUrl = value as String?
                if (TextUtils.isEmpty(imageUrl)) {
                    fragment.isUploading = false
                    fragment.loadingDialog?.setTitle("")
                    fragment.setLoadingVisible(false)
                } else {
                    fragment.loadingDialog?.setTitle("制作中...")
                    // imageUrl is non-null here because TextUtils.isEmpty returned false for it.
                    fragment.viewModel.submitAiFacePic(
                        fragment.requireContext(),
                        imageUrl!!, "", 1, "", fragment.pendingText
                    )
                }
            }

            1 -> {
                val fragment = target as AiClearFragment
                val e = value as APIException
                fragment.showToast(e.msg)
                // Clears the upload flag, then reapplies the fragment's current state through
                // updateState.
                fragment.isUploading = false
                fragment.updateState(fragment.state)
            }

            0 -> {
                val activity = target as AiUpActivity
                val model = value as BaseViewModel.UiModel
                // Only the loading flag of the UI model is used.
                activity.setLoadingVisible(model.loading)
            }

            else -> {
                // Any kind without its own branch is handled as a ForgetPwdActivity error: the
                // message is shown and tvSmsTime is made clickable again.
                val activity = target as ForgetPwdActivity
                val e = value as APIException
                activity.showToast(e.msg)
                activity.mBinding.tvSmsTime.setClickable(true)
            }
        }
    }
}
