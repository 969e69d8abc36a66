/*
 * Routes one observer callback to one of many screens. The constructor pairs a screen object with
 * a caseId, and onChanged casts both the screen and the emitted value to the types that case
 * expects before updating that screen's views or state. Most cases do one of three things: toggle
 * a loading indicator from a UiModel, stop refresh and load-more after an APIException, or merge a
 * page of results into a list. Both casts happen at runtime, so the caseId given at registration
 * must match the target's class and the value type the observed source emits, or onChanged throws
 * ClassCastException.
 */
package app.ai.teldevo

import com.obnelix.lib_common.entity.TransRecordBean
import org.greenrobot.eventbus.EventBus
import android.view.View
import androidx.lifecycle.Observer
import app.teldevo.fragment.AiClearFragment
import app.teldevo.fragment.AiDiyFragment
import app.teldevo.fragment.AiFaceListItemFragment
import app.teldevo.fragment.AiVideoPic2Fragment
import app.teldevo.fragment.AiVideoPicFragment
import app.feature.module_comic.SearchComicActivity
import app.a.module_comic.fragment.ComicListFragment
import app.a.module_comic.fragment.MyLikeSquareFragment
import app.rive.runtime.module_pa.QLChatDetailActivity
import app.rive.runtime.module_pa.QingLouDetailActivity
import socket.WebSocketManager
import com.blankj.utilcode.util.GsonUtils
import com.obnelix.lib_common.adapter.BannerImageVideoDetailAdapter
import com.obnelix.lib_common.base.BaseViewModel
import com.obnelix.lib_common.currentUserId
import com.obnelix.lib_common.entity.FileResponse
import com.obnelix.lib_common.entity.MessageConfigBean
import com.obnelix.lib_common.entity.PremiumItem
import com.obnelix.lib_common.formatCount
import com.obnelix.lib_http.APIException
import com.obnelix.lib_http.PageData
import com.obnelix.lib_common.entity.AiFaceResponse
import com.obnelix.lib_resource.R
import com.obnelix.lib_utils.event.FinishRefresh
import com.obnelix.module_im.chat.ChatNewActivity
import com.obnelix.module_im.conversation.MessageActivity
import com.obnelix.module_im.entity.WebSocketRequest
import com.obnelix.module_im.message.NoticeFragment
import com.obnelix.module_main.active.ActiveDetailActivity
import com.obnelix.module_main.active.SendActiveShowActivity
import com.obnelix.module_main.report.ReportActivity
import com.obnelix.module_main.square.detail.BaoInfoActivity
import com.obnelix.module_main.user.V3UserCenterActivity
import com.obnelix.module_mine.black.BlackUserActivity
import com.obnelix.module_mine.coin.BuyCoinActivity
import com.obnelix.module_mine.history.PayHistoryActivity
import com.obnelix.module_mine.proxy.ProxyDetailActivity
import com.obnelix.module_mine.pwd.BindPhoneActivity
import com.obnelix.module_mine.pwd.FindAccountFragment
import com.obnelix.module_mine.pwd.ForgetPwdActivity
import com.obnelix.module_mine.question.QuestionListDetailActivity
import com.obnelix.module_mine.vip.PayResultActivity
import com.obnelix.module_mine.vip.ShareProxyHistoryActivity
import com.drake.brv.utils.addModels
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.models
import com.youth.banner.indicator.CircleIndicator
import kotlinx.coroutines.AppConfig

/**
 * Implementing Observer<Any> lets one class be registered on sources of any value type. The
 * observer keeps a strong reference to target while it is registered, and caseId is fixed at
 * construction.
 */
class ObserverDispatcher3(val target: Any, val caseId: Int) : Observer<Any> {
    /**
     * Every branch casts the value without checking it. Generic casts such as
     * PageData<AiFaceResponse> are erased at runtime, so a wrong element type only fails later,
     * when an item is read.
     */
    override fun onChanged(value: Any) {
        when (caseId) {
            // Branches 0, 2, 8, 10, 14, 15, 18, 23 and 28 do the same thing: they pass
            // uiModel.loading to the screen's setLoadingVisible. The final else branch does the
            // same for its screen.
            0 -> {
                val activity = target as AiClearActivity
                val uiModel = value as BaseViewModel.UiModel
                with(activity) {
                    setLoadingVisible(uiModel.loading)
                }
            }

            1 -> {
                val fragment = target as AiListItemFragment
                val exception = value as APIException
                with(fragment) {
                    // On an error, the message is shown, the adapter gets its empty view, and both
                    // the refresh and the load-more indicators are stopped so neither gesture
                    // stays in its busy state.
                    showToast(exception.msg)
                    adapter.setEmptyView(emptyViews)
                    mBinding.refreshLayout.finishRefresh()
                    mBinding.refreshLayout.finishLoadMore()
                }
            }

            2 -> {
                val fragment = target as AiClearFragment
                val uiModel = value as BaseViewModel.UiModel
                with(fragment) {
                    setLoadingVisible(uiModel.loading)
                }
            }

            3 -> {
                val fragment = target as AiDiyFragment
                val exception = value as APIException
                with (fragment) {
                    showToast(exception.msg)
                    mBinding.refreshLayout.finishRefresh()
                    mBinding.refreshLayout.finishLoadMore()
                    // Clearing isUploading after the failure lets the fragment start another
                    // upload.
                    isUploading = false
                }
            }

            4 -> {
                val fragment = target as AiFaceListItemFragment
                val data = value as PageData<AiFaceResponse>
                with (fragment) {
                    // The page size threshold is 10. A page of 7 items marks the end of data,
                    // while a page of exactly 10 keeps load-more enabled, so when the last page
                    // holds exactly 10 items the end is only found by the next request returning
                    // fewer.
                    mBinding.refreshLayout.finishLoadMore(0, true, data.dataList.size < 10)
                    mBinding.refreshLayout.finishRefresh()
                    // Posting FinishRefresh on the default EventBus tells any other subscriber
                    // that this refresh has ended.
                    EventBus.getDefault().post(FinishRefresh())
                    mBinding.refreshLayout.setNoMoreData(data.dataList.size < 10)
                    // Page 1 replaces the adapter's list, which covers the first load and
                    // pull-to-refresh. Any later page is appended.
                    if (pageIndex == 1) {
                        adapter.setList(data.dataList)
                    } else {
                        adapter.addData(data.dataList)
                    }
                    // The empty view is set after the data is merged, whichever branch ran.
                    adapter.setEmptyView(emptyViews)
                }
            }

            5 -> {
                // The Boolean upload outcome is handed to the fragment's companion
                // handleUploadResult. Case 6 does the same for AiVideoPicFragment.
                AiVideoPic2Fragment.handleUploadResult(target as AiVideoPic2Fragment, value as Boolean)
            }

            6 -> {
                AiVideoPicFragment.handleUploadResult(target as AiVideoPicFragment, value as Boolean)
            }

            7 -> {
                val activity = target as SearchComicActivity
                val exception = value as APIException
                // A fixed toast is shown, not exception.msg, and the search screen is then closed.
                activity.showToast("数据异常")
                activity.finish()
            }

            8 -> {
                val fragment = target as ComicListFragment
                val uiModel = value as BaseViewModel.UiModel
                with (fragment) {
                    setLoadingVisible(uiModel.loading)
                }
            }

            9 -> {
                val fragment = target as MyLikeSquareFragment
                val data = value as PageData<*>
                with (fragment) {
                    // This follows the same end-of-data rule as case 4, but with a page size of
                    // 20.
                    mBinding.refreshLayout.finishLoadMore(0, true, data.dataList.size < 20)
                    mBinding.refreshLayout.finishRefresh()
                    mBinding.refreshLayout.setNoMoreData(data.dataList.size < 20)
                    if (page == 1) {
                        // Assigning models replaces the list in the RecyclerView adapter, while
                        // addModels appends to it.
                        mBinding.rv.models = data.dataList
                    } else {
                        mBinding.rv.addModels(data.dataList)
                    }
                    // The check runs on the adapter's whole list after merging, not on this page.
                    // For example, if page 2 returns nothing but page 1 had items, the empty view
                    // stays hidden.
                    if (mBinding.rv.bindingAdapter.mutable.size == 0) {
                        mBinding.emptyView.visibility = View.VISIBLE
                    } else {
                        mBinding.emptyView.visibility = View.GONE
                    }
                }
            }

            10 -> {
                val activity = target as QLChatDetailActivity
                val uiModel = value as BaseViewModel.UiModel
                with(activity) {
                    setLoadingVisible(uiModel.loading)
                }
            }

            11 -> {
                val activity = target as QingLouDetailActivity
                val data = value as MutableList<String>
                with (activity) {
                    // The banner is shown only when at least one string arrived, and an empty list
                    // hides it. It is tied to the activity's lifecycle, uses a circle indicator,
                    // and loops at AppConfig.bannerLoopTime.
                    if (data.size > 0) {
                        binding.qinglouDetail.banner.visibility = View.VISIBLE
                        binding.qinglouDetail.banner.addBannerLifecycleObserver(this)
                            .setIndicator(CircleIndicator(this))
                            .setAdapter(BannerImageVideoDetailAdapter(this, data))
                            .setLoopTime(AppConfig.bannerLoopTime)
                    } else {
                        binding.qinglouDetail.banner.visibility = View.GONE
                    }
                }
            }

            12 -> {
                val activity = target as ChatNewActivity
                val chatMessageString = value as String
                with (activity) {
                    // A chatType of 2 sends ROOM_CHAT, and every other chatType sends
                    // PRIVATE_CHAT. Only chatType 1 carries recvMemberId; other types pass null.
                    val type = if (chatType == 2) "ROOM_CHAT" else "PRIVATE_CHAT"
                    // If sentMemberInfo is null, the member id and vipLevel fields become the text
                    // "null", because toString is called on a nullable value.
                    val data = WebSocketRequest.Data(chatType, "cls", chatMessageString, dialogueId, 2, chatId,
                        sentMemberInfo?.memberId.toString(), GsonUtils.toJson(sentMemberInfo),
                        sentMemberInfo?.vipLevel.toString(),
                        if (chatType == 1) recvMemberId else null
                    )
                    // The request is stamped with the current epoch milliseconds, serialized with
                    // Gson, and sent through the WebSocketManager instance for AppConfig.wsUrl.
                    val request = WebSocketRequest(type, data, System.currentTimeMillis())
                    WebSocketManager.getInstance(AppConfig.wsUrl).sendMessage(GsonUtils.toJson(request))
                }
            }

            13 -> {
                val activity = target as MessageActivity
                val config = value as MessageConfigBean
                with (activity) {
                    binding.refresh.finishRefresh()
                    binding.refresh.finishLoadMore()
                    // The like and comments flags each show or hide their own dot, independently
                    // of each other.
                    binding.point2.visibility = if (config.like) View.VISIBLE else View.GONE
                    binding.point3.visibility = if (config.comments) View.VISIBLE else View.GONE
                }
            }

            14 -> {
                val fragment = target as NoticeFragment
                val uiModel = value as BaseViewModel.UiModel
                with (fragment) {
                    setLoadingVisible(uiModel.loading)
                }
            }

            15 -> {
                val activity = target as ActiveDetailActivity
                val uiModel = value as BaseViewModel.UiModel
                with (activity) {
                    setLoadingVisible(uiModel.loading)
                }
            }

            16 -> {
                val activity = target as SendActiveShowActivity
                val exception = value as APIException
                with (activity) {
                    // After a failed post, selectionCount is reset to 0 and the toolbar's right
                    // button is made clickable again so it can be tapped once more.
                    selectionCount = 0
                    showToast(exception.msg)
                    binding.layoutToolbar.tvRight.isClickable = true
                }
            }

            17 -> {
                val activity = target as ReportActivity
                val fileResponse = value as FileResponse
                // The uploaded file's url is kept on the activity as extraContent.
                activity.extraContent = fileResponse.url
            }

            18 -> {
                val activity = target as BaoInfoActivity
                val uiModel = value as BaseViewModel.UiModel
                with (activity) {
                    setLoadingVisible(uiModel.loading)
                }
            }

            19 -> {
                val activity = target as V3UserCenterActivity
                val success = value as Boolean
                with (activity) {
                    val currentText = binding.headerBinding.followButton.text.toString()
                    // Whether this was a follow or an unfollow is decided from the button's
                    // current text, not from the emitted value. The add-follow text means the
                    // action was a follow; any other text means an unfollow.
                    if (currentText == getString(R.string.string_add_follow)) {
                        // 关注成功
                        binding.headerBinding.followButton.setTextColor(resources.getColor(R.color.white))
                        binding.headerBinding.followButton.text =  getString(R.string.text_following)
                        binding.headerBinding.followButton.setBackgroundResource(R.drawable.rec_25_accent)
                        // If the profile shown belongs to the current user, the followed count
                        // changes; otherwise the followers count does. For example, followers
                        // going from 99 to 100 is shown through formatCount.
                        userInfo?.let { user ->
                            if (user.userId == currentUserId()) {
                                user.followed += 1
                                binding.headerBinding.followedText.setText(user.followed.formatCount())
                            }else{
                                user.followers += 1
                                binding.headerBinding.followersText.setText(user.followers.formatCount())
                            }
                        }
                    } else {
                        // 取消关注
                        binding.headerBinding.followButton.text = getString(R.string.string_add_follow)
                        binding.headerBinding.followButton.setTextColor(resources.getColor(R.color.colorAccent))
                        binding.headerBinding.followButton.setBackgroundResource(R.drawable.rec_12_stroke_accent)
                        // In an unfollow, the counts are decremented on the same split between own
                        // profile and another user's profile. A null userInfo skips the count
                        // update, but the button still changes.
                        userInfo?.let { user ->
                            if (user.userId == currentUserId()) {
                                user.followed -= 1
                                binding.headerBinding.followedText.setText(user.followed.formatCount())
                            }else{
                                user.followers -= 1
                                binding.headerBinding.followersText.setText(user.followers.formatCount())
                            }
                        }
                    }
                }
            }

            20 -> {
                val activity = target as BlackUserActivity
                val isActionSuccess = value as Boolean

                with(activity) {
                    // A failed action changes nothing. A successful one resets to page 1 and
                    // reloads the blocked-user list from the start.
                    if (isActionSuccess) {
                        page = 1
                        viewModel.loadBlackUsers(page)
                    }
                }
            }

            21 -> {
                val activity = target as BuyCoinActivity
                val list = value as MutableList<com.obnelix.lib_common.entity.BuyCoinResponse>

                // The list is always set, even when it is empty. An empty list leaves all the
                // section visibilities as they were before.
                activity.adapter.setList(list)

                if (list.size > 0) {
                    // The first entry is selected, and its rechargePackages decide which gift rows
                    // appear.
                    activity.adapter.setSelectedPosition(0)
                    val itemList = activity.adapter.items[0].rechargePackages

                    activity.binding.imgCashTip.visibility = View.VISIBLE
                    activity.binding.llGiftContainer.visibility = View.GONE
                    activity.binding.imgEmpty.visibility = View.GONE

                    if (itemList != null && itemList.isNotEmpty()) {
                        activity.binding.llGiftContainer.visibility = View.VISIBLE
                        activity.binding.llVideoFace.visibility = View.GONE
                        activity.binding.llPicFace.visibility = View.GONE

                        // Only packageType 3 and packageType 4 show a row, each with its howMany
                        // count. Other types are ignored, so a package list without either type
                        // still shows the container with both rows hidden.
                        itemList.forEach { entity ->
                            when (entity.packageType) {
                                3 -> {
                                    activity.binding.llVideoFace.visibility = View.VISIBLE
                                    activity.binding.tvVideoFace.text = "视频换脸\n免费次数：${entity.howMany}"
                                }

                                4 -> {
                                    activity.binding.llPicFace.visibility = View.VISIBLE
                                    activity.binding.tvPicFace.text = "图片换脸\n免费次数：${entity.howMany}"
                                }
                            }
                        }
                    }

                    // 礼包区域未显示时，切换显示状态
                    if (activity.binding.llGiftContainer.visibility == View.GONE) {
                        // A null or empty rechargePackages list leaves the gift container GONE. In
                        // that case imgEmpty replaces imgCashTip.
                        activity.binding.imgEmpty.visibility = View.VISIBLE
                        activity.binding.imgCashTip.visibility = View.GONE
                    }
                }
            }

            22 -> {
                val activity = target as PayHistoryActivity
                val pageData = value as PageData<TransRecordBean>
                // Both indicators are stopped before merging the page. No end-of-data flag is set
                // here.
                activity.binding.refreshLayout.finishLoadMore()
                activity.binding.refreshLayout.finishRefresh()
                // Page 1 replaces the records, and later pages append to them.
                if (activity.page == 1) {
                    activity.adapter.setList(pageData.dataList)
                } else {
                    activity.adapter.addData(pageData.dataList)
                }
                activity.adapter.setEmptyView(activity.emptyViews)
            }

            23 -> {
                val activity = target as ProxyDetailActivity
                val uiModel = value as BaseViewModel.UiModel
                with(activity) {
                    setLoadingVisible(uiModel.loading)
                }
            }

            24 -> {
                val activity = target as BindPhoneActivity
                val exception = value as APIException
                activity.showToast(exception.msg)
                // After an error, tvSmsTime is made clickable again so a new code can be
                // requested.
                activity.binding.tvSmsTime.isClickable = true
            }

            25 -> {
                val fragment = target as FindAccountFragment
                val uiModel = value as BaseViewModel.UiModel
                with (fragment) {
                    setLoadingVisible(uiModel.loading)
                    // uiModel.showMsg is toasted on every emission, including loading-only
                    // updates.
                    showToast(uiModel.showMsg)
                    if (uiModel.success) {
                        activity?.finish() // Safely handle if fragment not attached
                    }
                }
            }

            26 -> {
                val activity = target as ForgetPwdActivity
                val success = value as Boolean
                // Handling success case, close activity after
                activity.showToast("修改成功")
                // The activity shows its toast and finishes on every emission.
                activity.finish()
            }

            27 -> {
                val activity = target as QuestionListDetailActivity
                val exception = value as APIException
                with(activity) {
                    // No message is shown in this case. The list only gets its empty view, and
                    // both indicators are stopped.
                    adapter.setEmptyView(emptyViews)
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                }
            }

            28 -> {
                val activity = target as PayResultActivity
                val uiModel = value as BaseViewModel.UiModel
                with (activity) {
                    setLoadingVisible(uiModel.loading)
                }
            }

            else -> {
                // Every caseId outside 0 to 28 reaches this branch, so it must be paired with
                // ShareProxyHistoryActivity and a UiModel.
                val uiModel = value as BaseViewModel.UiModel
                // This standalone cast smart-casts the val target, which lets the next line call
                // setLoadingVisible without a second cast.
                target as ShareProxyHistoryActivity
                target.setLoadingVisible(uiModel.loading)
            }
        }
    }
}
