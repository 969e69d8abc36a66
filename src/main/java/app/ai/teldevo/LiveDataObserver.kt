/*
 * Forwards LiveData updates to one of many screens through a single Observer class, with the
 * integer kind fixed at construction choosing the branch that runs on every change. Each branch
 * casts target and value to the screen and payload types it expects. A kind paired with the wrong
 * target or value type fails with ClassCastException on the first update. Branches update loading
 * indicators, refresh layouts, adapters and text, and some also post EventBus events, send a
 * websocket message or call back into a view model. Any kind outside 0 to 28 takes the
 * question-submission branch, so that branch doubles as the default.
 */
package app.ai.teldevo

import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import app.teldevo.fragment.AiDiyFragment
import app.teldevo.fragment.AiFaceListItemFragment
import app.teldevo.fragment.AiVideoPic2Fragment
import app.teldevo.fragment.AiVideoPicFragment
import app.feature.module_comic.SearchComicActivity
import app.a.module_comic.fragment.MyLikeSquareFragment
import app.rive.runtime.module_pa.PaFragment
import app.rive.runtime.module_pa.QLChatDetailActivity
import app.rive.runtime.module_pa.QingLouDetailActivity

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.obnelix.lib_common.formatCount
import com.obnelix.lib_common.formatNumber
import com.obnelix.lib_common.getUserInfo
import com.obnelix.lib_common.saveUserInfo
import com.obnelix.lib_common.adapter.BannerImageVideoDetailAdapter
import com.obnelix.lib_common.base.BaseViewModel.UiModel
import com.obnelix.lib_common.entity.ActiveInfoEntity
import com.obnelix.lib_common.entity.ActiveResponse
import com.obnelix.lib_common.entity.AiConfigResponse
import com.obnelix.lib_common.entity.CommentMessage
import com.obnelix.lib_common.entity.CommentMessageResponse
import com.obnelix.lib_common.entity.EarningSettingResponse
import com.obnelix.lib_common.entity.FileResponse
import com.obnelix.lib_common.entity.FreeTimesResponse
import com.obnelix.lib_common.entity.IUserInfo
import com.obnelix.lib_http.APIException
import com.obnelix.lib_http.PageData
import com.obnelix.lib_resource.R
import com.obnelix.lib_utils.event.ActiveStatusEvent
import com.obnelix.lib_utils.event.DynamicFollowEvent
import com.obnelix.lib_utils.event.MessageEvent
import com.obnelix.module_im.chat.ChatNewActivity
import com.obnelix.module_im.entity.ImResponse
import com.obnelix.module_im.entity.PriRequest
import com.obnelix.module_im.message.LikeFragment
import com.obnelix.module_main.active.ActiveDetailActivity
import com.obnelix.module_main.active.SendActiveShowActivity
import com.obnelix.module_main.report.ReportActivity
import com.obnelix.module_main.send.SendBaoFragment
import com.obnelix.module_main.square.detail.BaoInfoActivity
import com.obnelix.module_main.user.V3UserCenterActivity
import com.obnelix.module_mine.black.BlackUserActivity
import com.obnelix.module_mine.coin.BuyCoinActivity
import com.obnelix.module_mine.fans.FansActivity
import com.obnelix.module_mine.market.RecordActivity
import com.obnelix.module_mine.mine.ChangeNameOrSignActivity
import com.obnelix.module_mine.mine.EditInfoActivity
import com.obnelix.module_mine.mine.MineFragment
import com.obnelix.module_mine.mine.MineViewModel
import com.obnelix.module_mine.mine.V2MineFragment
import com.obnelix.module_mine.proxy.ProxyActivity
import com.obnelix.module_mine.pwd.BindPhoneActivity
import com.obnelix.module_mine.pwd.BindPhoneFragment
import com.obnelix.module_mine.question.QuestionActivity
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.models
import com.youth.banner.indicator.CircleIndicator

import org.greenrobot.eventbus.EventBus

import kotlinx.coroutines.AppConfig

import socket.WebSocketManager

/**
 * Dispatches a LiveData update to the screen selected by [kind].
 */
class LiveDataObserver(val target: Any, val kind: Int) : Observer<Any> {

    /**
     * Runs on each emission of the observed LiveData, so a branch can run many times per screen;
     * branches that toggle or append state rely on being called once per real change.
     */
    override fun onChanged(value: Any?) {
        // Branch choice depends only on kind, never on the runtime type of value, so callers must
        // register each observer with the kind matching both the target screen and the LiveData
        // payload.
        when (kind) {
            0 -> {
                val fragment = target as AiListItemFragment
                val model = value as UiModel

                // Only the loading flag of the UiModel is read here; message and success fields
                // are ignored for this screen.
                fragment.setLoadingVisible(model.loading)
            }

            1 -> {
                val fragment = target as AiDiyFragment
                val model = value as UiModel
                fragment.setLoadingVisible(model.loading)
            }

            // Error path for the face list: shows the exception message, swaps in the empty view
            // and stops both refresh and load-more animations so the list does not stay in a
            // spinning state.
            2 -> {
                val fragment = target as AiFaceListItemFragment
                val e = value as APIException
                fragment.showToast(e.msg)
                fragment.adapter.setEmptyView(fragment.emptyViews)
                fragment.binding.refreshLayout.finishRefresh()
                fragment.binding.refreshLayout.finishLoadMore()
            }

            // Receives the uploaded picture URL; a non-empty URL continues to submission, an empty
            // one ends the upload.
            3 -> {
                val fragment = target as AiVideoPic2Fragment
                val url = value as String
                if (!TextUtils.isEmpty(url)) {
                    // Picks the last adapter item whose check flag is set, so if several are
                    // checked the one nearest the end wins; every adapter item is assumed to be an
                    // AiConfigResponse.
                    val response =
                        fragment.adapter.data.lastOrNull { (it as AiConfigResponse).check } as AiConfigResponse?
                    if (response == null) {
                        // With no checked config, returns without clearing uploading or hiding the
                        // loader, unlike the empty-URL branch.
                        return
                    }
                    fragment.viewModel.submitAiFacePic(
                        fragment.requireContext(),
                        url, response.confCode, fragment.type, response.videoName, response.aiCover
                    )
                } else {
                    // Clearing uploading before hiding the loader lets the fragment accept a new
                    // upload after a failed or empty result.
                    fragment.uploading = false
                    fragment.setLoadingVisible(false)
                }
            }

            // Same flow as kind 3, except the fragment's picType is passed as the type argument
            // instead of type.
            4 -> {
                val fragment = target as AiVideoPicFragment
                val url = value as String
                if (!TextUtils.isEmpty(url)) {
                    val response =
                        fragment.adapter.data.lastOrNull { (it as AiConfigResponse).check } as AiConfigResponse?
                    if (response == null) {
                        return
                    }
                    fragment.viewModel.submitAiFacePic(
                        fragment.requireContext(),
                        url, response.confCode, fragment.picType, response.videoName, response.aiCover
                    )
                } else {
                    fragment.uploading = false
                    fragment.setLoadingVisible(false)
                }
            }

            5 -> {
                val activity = target as SearchComicActivity
                val model = value as UiModel
                activity.setLoadingVisible(model.loading)
            }

            // The payload is not read; any emission stops refresh and load-more and shows the
            // empty view.
            6 -> {
                val fragment = target as MyLikeSquareFragment
                fragment.binding.refreshLayout.finishRefresh()
                fragment.binding.refreshLayout.finishLoadMore()
                fragment.binding.emptyView.visibility = View.VISIBLE
            }

            7 -> {
                val fragment = target as PaFragment
                val data = value as List<Nothing>
                fragment.labelList = data
            }

            8 -> {
                val activity = target as QLChatDetailActivity
                val data = value as List<Nothing>
                // A non-empty list rebuilds the banner with lifecycle binding, a circle indicator,
                // the image/video adapter and the configured loop time; an empty list hides the
                // banner entirely.
                if (data.size > 0) {
                    activity.binding.banner.visibility = View.VISIBLE
                    activity.binding.banner.addBannerLifecycleObserver(activity)
                        .setIndicator(CircleIndicator(activity))
                        .setAdapter(BannerImageVideoDetailAdapter(activity, data))
                        .setLoopTime(AppConfig.bannerLoopTime)
                } else {
                    activity.binding.banner.visibility = View.GONE
                }
            }

            9 -> {
                val activity = target as QingLouDetailActivity
                val response = value as FreeTimesResponse
                activity.freeUnlockTimes = response.quantity
            }

            // Appends the fetched messages, stops the refresh and sets the empty view, then for
            // chat type 1 sends one socket request to set up the private chat.
            10 -> {
                val activity = target as ChatNewActivity
                val response = value as ImResponse
                val list = response.list
                activity.adapter.addData(list)
                activity.binding.refresh.finishRefresh()
                activity.adapter.setEmptyView(activity.emptyViews)
                // The private-chat request is sent only once
                if (activity.chatType == 1 && activity.enabled) {
                    activity.enabled = false
                    val socketManager = WebSocketManager.getInstance(AppConfig.wsUrl)
                    val data = PriRequest.Data(
                        "cls",
                        activity.dialogueId, 1, activity.sentMemberInfo?.memberId.toString(),
                        activity.recvMemberId
                    )
                    val req =
                        PriRequest("ESTABLISH_PRIVATE_CHAT_REQ", data, System.currentTimeMillis())
                    // The request is serialized to JSON with Gson and sent on the shared socket;
                    // if the manager has no socket open, the safe call skips sending and enabled
                    // stays false.
                    socketManager.webSocket?.send(GsonUtils.toJson(req))
                }
            }

            11 -> {
                val fragment = target as LikeFragment
                val response = value as CommentMessageResponse
                fragment.binding.refreshLayout.finishRefresh()
                fragment.binding.refreshLayout.finishLoadMore()
                // Page 1 replaces the whole list with the response; any later page is appended, so
                // page must be set before the request that produces this value.
                if (fragment.page == 1) {
                    fragment.adapter.setNewInstance(response.dataList as MutableList<CommentMessage>)
                } else {
                    fragment.adapter.addData(response.dataList)
                }
                fragment.adapter.setEmptyView(fragment.emptyViews)
            }

            12 -> {
                val activity = target as ActiveDetailActivity
                val response = value as ActiveResponse
                activity.activeResponse = response

                // Broadcasts the activity's id, joined flag and status so other screens can update
                // without refetching.
                EventBus.getDefault()
                    .post(ActiveStatusEvent(response.id, response.joined, response.activityStatus))

                activity.binding.refreshLayout.finishRefresh()
                activity.binding.refreshLayout.finishLoadMore()


                // Matches the signed-in user against participants by comparing ids as strings;
                // isShared is true only if some participant's id equals the stored user's id.
                val isValidate = response.list.find { it.userInfo.userId.toString() == getUserInfo()?.userId.toString() } != null
                activity.isShared = isValidate
                // The first adapter entry carries the whole response as a header (user null), then
                // one entry per participant follows with the response null.
                activity.adapter.setNewInstance(mutableListOf(ActiveInfoEntity(null, response)))
                activity.adapter.addData(response.list.map  {
                    ActiveInfoEntity(it, null)
                })
                activity.updateShareButton(response.joined)
            }

            13 -> {
                val activity = target as SendActiveShowActivity
                val model = value as UiModel
                activity.showToast(model.showMsg)
                activity.setLoadingVisible(model.loading)
            }

            14 -> {
                val activity = target as ReportActivity
                val model = value as UiModel
                activity.setLoadingVisible(model.loading)
            }

            15 -> {
                // Handling for this kind is delegated to the fragment's own onListChanged with the
                // list payload.
                SendBaoFragment.onListChanged(target as SendBaoFragment, value as List<Nothing>)
            }

            16 -> {
                // The payload is ignored; each emission flips the follow state, so null or false
                // becomes true and true becomes false.
                val activity = target as BaoInfoActivity
                activity.dynamicItem?.hasFollow = activity.dynamicItem?.hasFollow != true

                // The follow event is posted only when a dynamic item exists, carrying the new
                // state and the item's media id.
                activity.dynamicItem?.let {
                    EventBus.getDefault()
                        .post(DynamicFollowEvent(it.hasFollow, it.mediaId))
                }

                // Following shows the plain following label, otherwise the follow label is
                // prefixed with a plus sign; text color and background below switch on the same
                // flag.
                activity.binding.tvFollow.text = if (activity.dynamicItem!!.hasFollow) {
                    activity.getString(R.string.text_following)
                } else {
                    "+ ${activity.getString(R.string.text_follow)}"
                }

                activity.binding.tvFollow.setTextColor(
                    if (activity.dynamicItem!!.hasFollow) {
                        ContextCompat.getColor(activity, R.color.white)
                    } else {
                        ContextCompat.getColor(activity, R.color.colorAccent)
                    }
                )
                activity.binding.tvFollow.setBackgroundResource(
                    if (activity.dynamicItem!!.hasFollow) {
                        R.drawable.rec_25_accent
                    } else {
                        R.drawable.rec_12_stroke_accent
                    }
                )
            }

            17 -> {
                // The user payload is bound by the activity's own bindUserInfo.
                V3UserCenterActivity.bindUserInfo(target as V3UserCenterActivity, value as IUserInfo)
            }

            18 -> {
                val activity = target as BlackUserActivity
                activity.binding.smartRefreshLayout.finishLoadMore()
                activity.binding.smartRefreshLayout.finishRefresh()
            }

            // Loading shows the dialog; when loading ends the dialog is dismissed, the inline
            // loader hidden and countdown reset to 15.
            19 -> {
                val activity = target as BuyCoinActivity
                val model = value as UiModel
                if (model.loading) {
                    activity.loadingDialog?.show()
                } else {
                    activity.loadingDialog?.dismiss()
                    activity.setLoadingVisible(false)
                    activity.countdown = 15
                }
            }

            20 -> {
                val activity = target as FansActivity
                val e = value as APIException
                activity.showToast(e.msg)
                activity.binding.mRefreshLayout.finishRefresh()
                activity.binding.mRefreshLayout.finishLoadMore()
            }

            // Handles one page of records: stops loading and refresh, then replaces or appends
            // rows depending on the current page.
            21 -> {
                val activity = target as RecordActivity
                val data = value as PageData<*>
                activity.setLoadingVisible(false)
                activity.binding.refresh.finishRefresh()
                activity.binding.refresh.finishLoadMore()
                // A short page means the end was reached; with pageSize 20 and 12 rows returned,
                // 12 < 20 marks no more data.
                activity.binding.refresh.setNoMoreData(data.dataList.size < activity.pageSize)

                if (activity.page == 1) {
                    activity.binding.rv.models = data.dataList
                } else {
                    activity.binding.rv.bindingAdapter.addModels(data.dataList)
                }

                // Visibility is judged on the adapter's total model count after merging, so an
                // empty later page still keeps earlier rows visible.
                if (activity.binding.rv.bindingAdapter.modelCount < 1) {
                    activity.binding.icEmpty.visibility = View.VISIBLE
                    activity.binding.rv.visibility = View.GONE
                } else {
                    activity.binding.icEmpty.visibility = View.GONE
                    activity.binding.rv.visibility = View.VISIBLE
                }
            }

            // Posts message event 10009 with true so listeners can refresh, then shows a toast and
            // closes the activity; the payload is not read.
            22 -> {
                val activity = target as ChangeNameOrSignActivity
                EventBus.getDefault().post(MessageEvent(10009, true))
                activity.showToast("修改成功")
                activity.finish()
            }

            23 -> {
                val activity = target as EditInfoActivity
                val model = value as UiModel
                activity.setLoadingVisible(model.loading)
            }

            24 -> {
                val fragment = target as MineFragment
                val info = value as IUserInfo
                // Reads the level threshold from shared preferences, defaulting to 100000 when the
                // key is missing.
                val sportsVideoNeedGoldLevel = SPUtils.getInstance().getInt("coinvideofree", 100000)

                fragment.binding.refreshLayout.finishRefresh()
                fragment.binding.headView.setAvatar(info.headUrl, info.vipFlag)
                fragment.binding.nickText.text = info.nickName
                fragment.binding.fansNumText.text = info.followers.formatCount()
                fragment.binding.followNumText.text = info.followed.formatCount()
                fragment.binding.vipView.setVipLevel(info.expLevel)
                fragment.binding.coinText.text = info.coinBalance

                // The expiry comes from stored user info rather than the payload; splitting on
                // spaces keeps only the text before the first space, so a value such as "A B"
                // shows as "A".
                val vipEndStr = getUserInfo()?.vipEnd.toString().split(" ")
                var vipEndText = "会员有效期："
                if (vipEndStr.isNotEmpty()) {
                    vipEndText += vipEndStr[0]
                } else {
                    vipEndText += getUserInfo()?.vipEnd
                }
                // Non-VIP users get a fixed prompt; VIP users get the expiry text, with an extra
                // suffix when expLevel is at or above the threshold read above.
                fragment.binding.normalVipText.text = if (info.vipFlag) {
                    vipEndText + if (info.expLevel >= sportsVideoNeedGoldLevel) "，金币视频免费" else ""
                } else {
                    "您当前还不是VIP，立即开通吧"
                }
            }

            25 -> {
                val fragment = target as V2MineFragment
                val data = value as MutableList<EarningSettingResponse>

                // Uses the last tier's proportion as the highest rate; a proportion of "0.35"
                // becomes 0.35 * 100 = 35.0 before formatNumber. An empty list leaves the text
                // unchanged.
                if (data.size > 0) {
                    fragment.binding.proxyText.text =
                        "返利最高${data[data.size - 1].getProportion()?.let { (it.toDouble() * 100).formatNumber() }}%！\n" +
                                "零成本实现百万梦想"

                }

            }

            26 -> {
                val activity = target as ProxyActivity
                val data = value as MutableList<EarningSettingResponse>

                activity.binding.descText.text =
                    "你直接推广的所有用户会员或金币充值，都将获得直接收益。代理收益根据金额分为${data.size}个档位，具体如下："

                // Two buffers are built in step, one line per tier, so line n of the range text
                // matches line n of the proportion text.
                val buffer = StringBuffer();
                val proportion = StringBuffer();

                for (index in 0 until data.size) {
                    // An end value of the string "0" marks an open-ended top tier and prints only
                    // its lower bound; other tiers print start and end separated by a dash.
                    if (data[index].getEarningEnd() == "0") {
                        buffer.append(
                            "大于${
                                data[index].getEarningStart()?.let {
                                    (it.toDouble()).formatNumber()
                                }
                            }"
                        )
                    } else {
                        buffer.append(
                            "${
                                data[index].getEarningStart()?.let {
                                    (it.toDouble()).formatNumber()
                                }
                            } - ${
                                data[index].getEarningEnd()?.let {
                                    (it.toDouble()).formatNumber()
                                }
                            }"
                        )
                    }
                    proportion.append(
                        "${data[index].getProportion()?.let { (it.toDouble() * 100).formatNumber() }}%"
                    )

                    // Newlines go only between entries, so three tiers give three lines with no
                    // trailing newline.
                    if (index != data.size - 1) {
                        buffer.append("\n")
                        proportion.append("\n")
                    }
                }

                activity.binding.rangeText.text = buffer.toString()
                activity.binding.proportionText.text = proportion.toString()

            }

            27 -> {
                val activity = target as BindPhoneActivity
                val model = value as UiModel
                activity.setLoadingVisible(model.loading)
                activity.showToast(model.showMsg)
                // On success the phone number typed in the field is written into the stored user
                // info and saved before the activity closes.
                if (model.success) {
                    val info = getUserInfo()
                    info?.phoneNumber = activity.binding.etPhone.text.toString()
                    saveUserInfo(info)
                    activity.finish()
                }
            }

            // Any emission sends message 1 to the fragment's countdown handler; the payload is not
            // read.
            28 -> {
                (target as BindPhoneFragment).countdownHandler.sendEmptyMessage(1)
            }

            else -> {
                // Fallback branch: replaces the activity's image URLs with the uploaded files'
                // URLs, then posts the question with its type, text and those URLs.
                val activity = target as QuestionActivity
                val data = value as MutableList<FileResponse>

                // Clearing first keeps URLs from an earlier upload from being submitted again with
                // this question.
                activity.imageUrls.clear()

                activity.imageUrls.addAll(data.map { it.url })

                (activity.viewModel as com.obnelix.module_mine.mine.MineViewModel).postQuestion(
                    activity.questionType,
                    activity.binding.etContent.text.toString(),
                    activity.imageUrls
                )
            }
        }
    }
}
