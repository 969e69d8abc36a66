/*
 * Wraps the app's comment, user, message, prize, AI and account endpoints as suspend calls. Most
 * methods build a request entity, send it through ApiHolder.apiService and return what
 * ResponseUnwrapper.unwrap yields, so failures reach callers as exceptions. The paid actions
 * (reward, buyVideo2, submitAiFacePic, submitAiPic) catch APIException themselves: on code 5100
 * they schedule a context-bound action with runDelayed, and otherwise they show the server
 * message. After a successful paid action or a prize opening, they refresh the current user
 * through mineRepository.getMyUserInfo(). Shared state is touched through the stored user info,
 * SPUtils and the AppConfig URLs, and userChat must close the old socket before those URLs are
 * overwritten.
 */
package com.obnelix.lib_common.repository

import org.greenrobot.eventbus.EventBus
import android.content.Context
import android.text.TextUtils
import app.ai.teldevo.ResponseUnwrapper
import app.socket.WebSocketClient
import api.upload.ApiHolder
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.obnelix.lib_common.getUserInfo
import com.obnelix.lib_common.runDelayed
import com.obnelix.lib_common.saveUserInfo
import com.obnelix.lib_common.entity.AIFaceFreeTimesResponse
import com.obnelix.lib_common.entity.AIFreeTimesResponse
import com.obnelix.lib_common.entity.AIRetryRequest
import com.obnelix.lib_common.entity.AddWithDrawalInfoRequest
import com.obnelix.lib_common.entity.AiCategoryRequest
import com.obnelix.lib_common.entity.AiCategoryResponse
import com.obnelix.lib_common.entity.AiConfigResponse
import com.obnelix.lib_common.entity.AiFaceResponse
import com.obnelix.lib_common.entity.AiFreeTimesRequest
import com.obnelix.lib_common.entity.AiRecordRequest
import com.obnelix.lib_common.entity.AiResponse
import com.obnelix.lib_common.entity.AppointmentRequest
import com.obnelix.lib_common.entity.BackgroundRequest
import com.obnelix.lib_common.entity.BlackListResponse
import com.obnelix.lib_common.entity.CategoryRequest
import com.obnelix.lib_common.entity.CategoryTree
import com.obnelix.lib_common.entity.CommentMessageResponse
import com.obnelix.lib_common.entity.CommentRequest
import com.obnelix.lib_common.entity.CommentResponse
import com.obnelix.lib_common.entity.FocusUpRequest
import com.obnelix.lib_common.entity.IUserInfo
import com.obnelix.lib_common.entity.LineResponse
import com.obnelix.lib_common.entity.MainTabEntity
import com.obnelix.lib_common.entity.MediaBodyRequest
import com.obnelix.lib_common.entity.MessageConfigBean
import com.obnelix.lib_common.entity.MessageRequest
import com.obnelix.lib_common.entity.OpenPrizeRequest
import com.obnelix.lib_common.entity.OpenPrizeResponse
import com.obnelix.lib_common.entity.PageListRequest
import com.obnelix.lib_common.entity.PageListRequest2
import com.obnelix.lib_common.entity.PostCommentRequest
import com.obnelix.lib_common.entity.PostReportRequest
import com.obnelix.lib_common.entity.PrizeInfoRequest
import com.obnelix.lib_common.entity.PrizeInfoVO
import com.obnelix.lib_common.entity.PrizeRankRequest
import com.obnelix.lib_common.entity.PrizeResponse
import com.obnelix.lib_common.entity.PutVideoLikeRequest
import com.obnelix.lib_common.entity.RewardBodyRequest
import com.obnelix.lib_common.entity.ShortVideoItem
import com.obnelix.lib_common.entity.SubmitAiFacePicRequest
import com.obnelix.lib_common.entity.SubmitAiPicRequest
import com.obnelix.lib_common.entity.TransRecordBean
import com.obnelix.lib_common.entity.TransRecordRequest
import com.obnelix.lib_common.entity.UpInfoRequest
import com.obnelix.lib_common.entity.UpInfoResponse
import com.obnelix.lib_common.entity.UpSearchRequest
import com.obnelix.lib_common.entity.UpdateUserInfoRequest
import com.obnelix.lib_common.entity.UserChatResponse
import com.obnelix.lib_common.entity.VideoRequest
import com.obnelix.lib_common.entity.WhoHasSeenResponse
import com.obnelix.lib_http.APIException
import com.obnelix.lib_http.PageData
import com.obnelix.lib_utils.event.RefreshChat
import kotlinx.coroutines.AppConfig

/**
 * 评论
 */
class CommentRepository {

    /**
     * 视频评论列表
     */
    suspend fun getComment(page: Int, mediaId: String, type: Int): PageData<CommentResponse> {
        // The page size is fixed at 10, so callers only advance the page number; mediaId and type
        // select which comment list is returned.
        return ResponseUnwrapper.unwrap(
            ApiHolder.apiService.listCommentByMediaId(
                CommentRequest(type, 10, mediaId, page)
            )
        )
    }

    /**
     * 视频评论
     */
    suspend fun postComment(
        mediaId: String,
        content: String,
        ext: String? = null,
        parentId: String? = null,
        type: Int
    ) {
        // The request is sent before the try block, so an exception from addComment itself also
        // reaches the caller directly.
        val response = ApiHolder.apiService.addComment(
            PostCommentRequest(mediaId, content, ext, parentId, type)
        )
        // The success toast appears only when unwrap returns. An exception from unwrap skips the
        // toast and is passed on to the caller.
        try {
            ResponseUnwrapper.unwrap(response)
            ToastUtils.showShort("评论成功，请等待审核通过")
        } catch (e: Exception) {
            throw e
        }
    }

    /**
     * 删除广场内容
     */
    suspend fun deleteSquare(type: String, contributionId: Int) {
        // The userId comes from the stored login info. If no user is stored, the safe call yields
        // null and toString() turns it into the text "null", which is then sent.
        ResponseUnwrapper.unwrap(
            ApiHolder.apiService.deleteContribution(
                MediaBodyRequest(
                    mediaId = type,
                    mediaType = 3,
                    publishStatus = contributionId,
                    userId = getUserInfo()?.userId.toString()
                )
            )
        )
    }

    /**
     * 打赏
     */
    suspend fun reward(
        context: Context,
        amount: String,
        content: String,
        mediaId: String
    ) {
        // Only APIException is caught here; any other exception type from the tip call or the
        // refresh propagates to the caller.
        try {
            ResponseUnwrapper.unwrap(
                ApiHolder.apiService.tip(
                    RewardBodyRequest(content, mediaId, amount)
                )
            )
            // This runs only after unwrap returns, so the stored user (for example, a coin
            // balance) is refreshed only after a successful tip. An APIException thrown by this
            // refresh is handled by the same catch block as a failed tip.
            mineRepository.getMyUserInfo()
        } catch (e: APIException) {
            // Code 5100 gets its own handling: a new CommentRepositoryRewardLambda is built with
            // the caller's context and invoked inside runDelayed, and no message is shown. Every
            // other code shows e.msg as a short toast.
            if (e.code == 5100) {
                runDelayed { CommentRepositoryRewardLambda(context)() }
            } else {
                ToastUtils.showShort(e.msg)
            }
        }
    }

    /**
     * 视频喜欢
     */
    suspend fun putVideoLike(mediaId: String, type: Int) {
        ResponseUnwrapper.unwrap(
            ApiHolder.apiService.addFavor(
                PutVideoLikeRequest(mediaId = mediaId, favorType = type)
            )
        )
    }

    /**
     * 视频喜欢 返回业务码
     */
    suspend fun putVideoLikeBackCode(mediaId: String, type: Int): Int {
        // Unlike putVideoLike, this returns the raw business code without unwrap, so a non-success
        // code comes back as a number rather than as an exception, and the caller decides what it
        // means.
        val response = ApiHolder.apiService.addFavor(
            PutVideoLikeRequest(mediaId = mediaId, favorType = type)
        )
        return response.code
    }

    /**
     * 视频喜欢 返回业务码
     */
    suspend fun putVideoLikeBackCode(mediaId: String): Int {
        // This is the same call as the two-argument overload, with favorType fixed at 1.
        val response = ApiHolder.apiService.addFavor(
            PutVideoLikeRequest(mediaId = mediaId, favorType = 1)
        )
        return response.code
    }


    /**
     * 获取用户详情
     */
    suspend fun getUserInfo(userId: String?): IUserInfo {
        // The request is sent with userId.toString(), so a null id is sent as the text "null".
        val response = ResponseUnwrapper.unwrap(
            ApiHolder.apiService.getOtherUserInfo(userId.toString())
        )
        // This no-argument call resolves to the imported top-level getUserInfo, which reads the
        // stored login user, because the member function requires a userId argument.
        val userInfo = getUserInfo()
        // The stored profile is overwritten only when the fetched user is the logged-in one. For
        // example, if the stored userId is "42", a lookup of "42" saves the response, while a
        // lookup of "7" leaves storage untouched.
        if (userInfo != null && userInfo.userId == userId) {
            saveUserInfo(response)
        }
        return response
    }

    /**
     * 获取用户详情
     */
    suspend fun getUserInfoByCode(userCode: String): IUserInfo {
        val info = ResponseUnwrapper.unwrap(
            ApiHolder.apiService.getUserInfoByCode(userCode)
        )
        // The fetched profile is cached in SPUtils as JSON, keyed by the string form of its
        // shareCode, so a later lookup of the same code replaces the earlier entry.
        SPUtils.getInstance().put(info.shareCode.toString(), GsonUtils.toJson(info))
        return info
    }


    /**
     * 获取关注用户列表
     */
    suspend fun getFollowingList(page: Int): PageData<IUserInfo> {
        // Following, follower, message and visit lists all request 20 items per page, passed as
        // strings in PageListRequest.
        return ResponseUnwrapper.unwrap(
            ApiHolder.apiService.getFollowedPage(PageListRequest(page.toString(), "20"))
        )
    }


    /**
     * 获取评论消息列表
     */
    suspend fun getMessageComment(page: Int): CommentMessageResponse {
        return ResponseUnwrapper.unwrap(
            ApiHolder.apiService.getMessagePage(
                MessageRequest(page, 20, "comment")
            )
        )
    }

    /**
     * 查询是否有未读
     */
    suspend fun getMessageConfig(): MessageConfigBean {
        // The unread-question status is fetched first. If that call throws, getMessageHome is
        // never requested.
        val response0 = mineRepository.getQuestionUnRead()
        val response = ResponseUnwrapper.unwrap(
            ApiHolder.apiService.getMessageHome()
        )
        // Only readStatus 2 sets question to true; any other value sets it to false, overwriting
        // whatever the home response contained.
        response.question = response0.readStatus == 2
        return response
    }

    /**
     * This is the same paged message endpoint as getMessageComment, filtered by "notice" instead
     * of "comment".
     */
    suspend fun getMessageNotice(page: Int): CommentMessageResponse {
        return ResponseUnwrapper.unwrap(
            ApiHolder.apiService.getMessagePage(
                MessageRequest(page, 20, "notice")
            )
        )
    }

    /**
     * This is the same paged message endpoint, filtered by "like".
     */
    suspend fun getMessageLike(page: Int): CommentMessageResponse {
        return ResponseUnwrapper.unwrap(
            ApiHolder.apiService.getMessagePage(
                MessageRequest(page, 20, "like")
            )
        )
    }


    /**
     * 获取粉丝列表
     */
    suspend fun getFollowerList(page: Int): PageData<IUserInfo> {
        return ResponseUnwrapper.unwrap(
            ApiHolder.apiService.getFollowerPage(PageListRequest(page.toString(), "20"))
        )
    }

    /**
     * 获取博主信息列表
     */
    suspend fun getUpInfoList(): List<UpInfoResponse> {
        // MineRepository.EmptyRequest() is sent where the endpoint takes no parameters.
        // getBottomBtn, getCdnLine, prizeList and userAiFreeTimes do the same.
        return ResponseUnwrapper.unwrap(
            ApiHolder.apiService.getUpInfoList(
                MineRepository.EmptyRequest()
            )
        )
    }


    /**
     * The userCode argument is sent as the poolCode of the prize query.
     */
    suspend fun getPrizeInfoByCode(userCode: String): List<PrizeInfoVO> {
        return ResponseUnwrapper.unwrap(
            ApiHolder.apiService.getPrizeInfoByCode(PrizeInfoRequest(poolCode = userCode))
        )
    }

    /**
     * 获取博主信息
     */
    suspend fun getUpInfo(userId: String): UpInfoResponse {
        // Both the profile lookup and getCategoryInfo send the fixed value "sf02" alongside their
        // other argument.
        return ResponseUnwrapper.unwrap(
            ApiHolder.apiService.getUploaderInfo(UpInfoRequest("sf02", userId))
        )
    }


    /**
     * 搜索博主
     */
    suspend fun getUpSearch(
        subId: Int?,
        keyword: String,
        pageNo: Int,
        type: String,
        offSet: Int
    ): PageData<ShortVideoItem> {
        return ResponseUnwrapper.unwrap(
            ApiHolder.apiService.searchUploader(
                UpSearchRequest(
                    mediaType = subId,
                    upInfoId = keyword,
                    pageSize = pageNo,
                    orderType = type,
                    pageNo = offSet
                )
            )
        )
    }

    /**
     * 获取分类信息
     */
    suspend fun getCategoryInfo(): List<CategoryTree> {
        return ResponseUnwrapper.unwrap(
            ApiHolder.apiService.getTagCategoryTree(CategoryRequest("sf02", 1))
        )
    }

    /**
     * 用户付费记录
     */
    suspend fun getPayHistory(page: Int): PageData<TransRecordBean> {
        // The pay history is always filtered to merchantCode "vip" and goodsType 3, with 10
        // records per page.
        return ResponseUnwrapper.unwrap(
            ApiHolder.apiService.getPayRecord(
                TransRecordRequest(
                    pageNo = page,
                    pageSize = 10,
                    merchantCode = "vip",
                    goodsType = 3
                )
            )
        )
    }

    /**
     * 获取底部菜单
     */
    suspend fun getBottomBtn(): MutableList<MainTabEntity> {
        return ResponseUnwrapper.unwrap(
            ApiHolder.apiService.listAllCategory(MineRepository.EmptyRequest())
        )
    }

    /**
     * 切换博主关注
     */
    suspend fun focusUpOrCancel(userId: String?): String {
        // This uses unwrapString instead of unwrap, so the payload comes back as a String.
        return ResponseUnwrapper.unwrapString(
            ApiHolder.apiService.focusUploader(FocusUpRequest(userId))
        )
    }

    /**
     * 获取中奖排行
     */
    suspend fun prizeRank(topSize: Int): List<OpenPrizeResponse> {
        // topSize is passed through unchanged, so it sets how many leaderboard entries are
        // requested.
        return ResponseUnwrapper.unwrap(
            ApiHolder.apiService.getLeaderBoard(PrizeRankRequest(topSize))
        )
    }

    /**
     * 获取关注的博主
     */
    suspend fun getFocusUps(pageSize: Int, pageNo: Int): PageData<UpInfoResponse> {
        return ResponseUnwrapper.unwrap(
            ApiHolder.apiService.getUploaderPage(
                AppointmentRequest(
                    pageNo = pageNo,
                    pageSize = pageSize,
                )
            )
        )
    }

    /**
     * 获取CDN线路
     */
    suspend fun getCdnLine(): List<LineResponse> {
        return ResponseUnwrapper.unwrap(
            ApiHolder.apiService.getCdnLineByMerAcct(MineRepository.EmptyRequest())
        )
    }

    /**
     * 购买视频
     */
    suspend fun buyVideo2(mediaId: String, coins: Int, context: Context): Boolean {
        // This call goes through ApiHolder.mediaApi rather than apiService. The request is sent
        // outside the try block, so exceptions from sending it are not caught here.
        val response = ApiHolder.mediaApi.buyVideo(
            VideoRequest(mediaId = mediaId, availableCoins = coins)
        )
        // true is returned only after unwrap succeeds, the success toast is shown and the user
        // refresh completes. Any APIException in that sequence returns false after the 5100 or
        // toast branch.
        try {
            ResponseUnwrapper.unwrap(response)
            ToastUtils.showShort("购买成功")
            mineRepository.getMyUserInfo()
            return true
        } catch (e: APIException) {
            if (e.code == 5100) {
                runDelayed { CommentRepositoryBuyVideo2Lambda(context)() }
            } else {
                ToastUtils.showShort(e.msg)
            }
            return false
        }
    }

    /**
     * 谁看过我
     */
    suspend fun whoHasSeenMe(pageNo: Int): WhoHasSeenResponse {
        return ResponseUnwrapper.unwrap(
            ApiHolder.apiService.getVisitRecord(PageListRequest2(pageNo.toString(), "20"))
        )
    }

    /**
     * 更新个人背景图
     */
    suspend fun updateBackground(url: String) {
        ResponseUnwrapper.unwrap(
            ApiHolder.apiService.updateBackground(BackgroundRequest(url))
        )
    }

    /**
     * 提交ai换脸图片信息
     */
    suspend fun submitAiFacePic(
        context: Context,
        desireId: String,
        imageUrl1: String,
        integral: Int,
        sceneId: String,
        userId: String
    ): Boolean {
        // Unlike buyVideo2, the request itself is inside the try block, so an APIException raised
        // while sending it is also turned into a false result.
        try {
            val response = ApiHolder.apiService.submitAiFacePicture(
                SubmitAiFacePicRequest(
                    desireId,
                    imageUrl1,
                    integral,
                    sceneId,
                    userId
                )
            )
            ResponseUnwrapper.unwrap(response)
            mineRepository.getMyUserInfo()
            return true
        } catch (e: APIException) {
            if (e.code == 5100) {
                runDelayed { CommentRepositorySubmitAiFacePicLambda(context)() }
            } else {
                ToastUtils.showShort(e.msg)
            }
            return false
        }
    }

    /**
     * 提交ai生成图片信息
     */
    suspend fun submitAiPic(context: Context, desireId: String): Boolean {
        // This follows the same flow as submitAiFacePic: on success the user is refreshed and true
        // is returned; on an APIException the 5100 branch or a toast runs and false is returned.
        try {
            val response = ApiHolder.apiService.submitAiPicture(
                SubmitAiPicRequest(desireId)
            )
            ResponseUnwrapper.unwrap(response)
            mineRepository.getMyUserInfo()
            return true
        } catch (e: APIException) {
            if (e.code == 5100) {
                runDelayed { CommentRepositorySubmitAiPicLambda(context)() }
            } else {
                ToastUtils.showShort(e.msg)
            }
            return false
        }
    }


    /**
     * 举报房间
     */
    suspend fun postReport(
        roleType: Int,
        livingId: String,
        mobile: String,
        reportedMobile: String,
        reportType: String?,
        reportContent: String?
    ) {
        // The arguments are reordered into the PostReportRequest constructor order, with roleType
        // placed last.
        ResponseUnwrapper.unwrap(
            ApiHolder.apiService.reportRoom(
                PostReportRequest(
                    mobile,
                    reportedMobile,
                    reportType,
                    livingId,
                    reportContent,
                    roleType
                )
            )
        )
    }

    /**
     * 聊天请求用户信息
     */
    suspend fun userChat(isSend: Boolean = true): UserChatResponse {
        // The old socket is cancelled and closed before the chat info is fetched, because the
        // assignments below replace AppConfig.wsUrl with the new wsUrl and this is the last point
        // where the previous value is still held. Skipped when wsUrl is null or empty.
        if (!TextUtils.isEmpty(AppConfig.wsUrl)) {
            // getInstance is called twice with the same URL: the underlying webSocket is cancelled
            // first, and then the client is closed.
            WebSocketClient.getInstance(AppConfig.wsUrl).webSocket?.cancel()
            WebSocketClient.getInstance(AppConfig.wsUrl).close()
        }
        val response =
            ResponseUnwrapper.unwrap(
                ApiHolder.apiService.getChatInfo()
            )
        // A null or empty roomUrl is stored as an empty string, so the field is never set to null here.
        if (TextUtils.isEmpty(response.roomUrl)) AppConfig.roomUrl =
            "" else AppConfig.roomUrl = response.roomUrl
        // csUrl and wsUrl are copied exactly as received, without the empty check applied to
        // roomUrl, so the next userChat call closes whatever socket this wsUrl opens.
        AppConfig.csUrl = response.csUrl
        AppConfig.wsUrl = response.wsUrl
        // With the default isSend = true, a RefreshChat event is posted after AppConfig is
        // updated, so subscribers read the new URLs. Passing false updates the URLs silently.
        if (isSend) {
            EventBus.getDefault().post(RefreshChat())
        }
        return response
    }

    /**
     * 登出
     */
    suspend fun logOut(): Boolean {
        // Success always returns true; any failure leaves by exception, so false is never
        // returned. The same holds for postCancelAccount, postAttention, postUpdateUserInfo and
        // inviteEvent.
        ResponseUnwrapper.unwrap(
            ApiHolder.apiService.logout()
        )
        return true
    }

    /**
     * 注销账号
     */
    suspend fun postCancelAccount(): Boolean {
        ResponseUnwrapper.unwrap(
            ApiHolder.apiService.cancelAccount()
        )
        return true
    }

    /**
     * 关注
     */
    suspend fun postAttention(userId: String?): Boolean {
        ResponseUnwrapper.unwrap(
            ApiHolder.apiService.follow(userId.toString())
        )
        return true
    }

    /**
     * 黑名单
     */
    suspend fun postBlackUserList(page: Int): BlackListResponse {
        // The blacklist reuses PageListRequest with 20 per page and an extra third argument of 3.
        return ResponseUnwrapper.unwrap(
            ApiHolder.apiService.getBlackList(PageListRequest(page.toString(), "20", 3))
        )
    }

    /**
     * 更新个人信息
     */
    suspend fun postUpdateUserInfo(
        userName: String,
        nickname: String,
        headPortrait: String
    ): Boolean {
        ResponseUnwrapper.unwrap(
            ApiHolder.apiService.updateUserInfo(
                UpdateUserInfoRequest(
                    userName, nickname, headPortrait
                )
            )
        )
        return true
    }


    /**
     * 获取奖池列表
     */
    suspend fun prizeList(): MutableList<PrizeResponse> {
        return ResponseUnwrapper.unwrap(
            ApiHolder.apiService.getPrizePoolByMerchant(

                MineRepository.EmptyRequest()
            )
        )
    }


    /**
     * 获取中奖记录
     */
    suspend fun prizeRecord(pageNo: Int): PageData<OpenPrizeResponse> {
        return ResponseUnwrapper.unwrap(
            ApiHolder.apiService.getUserPrizeRecord(
                PageListRequest(
                    pageNo.toString(), "10"
                )
            )
        )
    }


    /**
     * 摸奖
     */
    suspend fun openPrize(prizePoolId: String, prizeCategory: Int): MutableList<OpenPrizeResponse> {
        // The prize result is captured before the user refresh. If getMyUserInfo throws, the
        // opened prizes are not returned to the caller.
        val response = ResponseUnwrapper.unwrap(
            ApiHolder.apiService.openBlindBox(
                OpenPrizeRequest(
                    prizePoolId, prizeCategory
                )
            )
        )
        mineRepository.getMyUserInfo()
        return response
    }


    /**
     * 中奖公告列表 分页
     */
    suspend fun prizeNotice(): PageData<OpenPrizeResponse> {
        // This always requests page "1" with 10 entries, so only the latest ten announcements are
        // returned.
        return ResponseUnwrapper.unwrap(
            ApiHolder.apiService.getAllPrizeRecord(
                PageListRequest("1", "10")
            )
        )
    }


    /**
     * 邀请码绑定接口
     */
    suspend fun inviteEvent(invitationCode: String): Boolean {
        ResponseUnwrapper.unwrap(
            ApiHolder.apiService.bindRefer(
                invitationCode
            )
        )
        return true
    }

    /**
     * 用户AI免费次数
     */
    suspend fun userAiFreeTimes(): AIFreeTimesResponse {
        // The AI free-times query takes no parameters, while the face-swap variant below sends a
        // status value.
        return ResponseUnwrapper.unwrap(
            ApiHolder.apiService.getUserAiFreeTimes(
                MineRepository.EmptyRequest()
            )
        )
    }

    /**
     * 用户AI换脸免费次数
     */
    suspend fun userAiFreePICTimes(status: Int): AIFaceFreeTimesResponse {
        // status is wrapped unchanged in AiFreeTimesRequest and sent as the only field of the
        // face-swap free-times query.
        return ResponseUnwrapper.unwrap(
            ApiHolder.apiService.getAiPicFreeTimes(
                AiFreeTimesRequest(status)
            )
        )
    }


    /**
     * Records are requested 10 per page. A null status is passed through to the request's aiStatus
     * field as is. This shares the name aiRetry with the single-argument overload, which performs
     * a different call.
     */
    suspend fun aiRetry(pageNo: Int, status: Int?): PageData<AiResponse> {
        return ResponseUnwrapper.unwrap(
            ApiHolder.apiService.getAiRecordPage(
                AiRecordRequest(pageNo, 10,aiStatus = status)
            )
        )
    }


    /**
     * Unlike the record lists, the page size here comes from the caller, and pageNo is not among
     * the arguments.
     */
    suspend fun aiFaceConfig(
        aiStatus: Int,
        coinFlag: Int,
        pageSize: Int,
        roomId: String,
        scenaryType: Int
    ): PageData<AiConfigResponse> {
        return ResponseUnwrapper.unwrap(
            ApiHolder.apiService.getFaceConfPage(
                AiRecordRequest(
                    aiStatus, pageSize, null, coinFlag,
                    roomId, scenaryType
                )
            )
        )
    }


    /**
     * The page size is fixed at 10 here, while aiStatus, status and pageNo are passed positionally
     * into AiRecordRequest.
     */
    suspend fun aiFaceRecordList(
        aiStatus: Int,
        pageNo: Int,
        status: Int?
    ): PageData<AiFaceResponse> {
        return ResponseUnwrapper.unwrap(
            ApiHolder.apiService.getAiFaceResult(
                AiRecordRequest(aiStatus, 10, status, pageNo)
            )
        )
    }
    /**
     * The three integers are forwarded by parameter name into AiCategoryRequest, with pageSize
     * passed through unchanged.
     */
    suspend fun getAiCategoryList(page: Int,status: Int,pageSize: Int): PageData<AiCategoryResponse> {
        return ResponseUnwrapper.unwrap(
            ApiHolder.apiService.getAiFaceCategoryPage(
                AiCategoryRequest(
                    aiType = page,
                    pageNo = status,
                    pageSize = pageSize
                )
            )
        )
    }

    /**
     * This resubmits the failed item identified by id through dealWithFail and returns nothing on
     * success.
     */
    suspend fun aiRetry(id: String) {
        ResponseUnwrapper.unwrap(
            ApiHolder.apiService.dealWithFail(
                AIRetryRequest(id)
            )
        )
    }

    /**
     * The account type is always "bank" for this binding.
     */
    suspend fun bindBank(
        bankBranch: String,
        bankCardNumber: String,
        bankCity: String,
        bankName: String,
        bankProvince: String
    ) {
        // The region is the plain concatenation of province and city with no separator. For
        // example, "Guangdong" and "Shenzhen" are sent as "GuangdongShenzhen".
        ResponseUnwrapper.unwrap(
            ApiHolder.apiService.bindWithdrawAccount(
                AddWithDrawalInfoRequest(
                    type = "bank",
                    account = bankCardNumber,
                    personName = bankBranch,
                    bankRegion = bankProvince + bankCity,
                    bankName = bankName
                )
            )
        )
    }

    /**
     * 下载AI换脸图片，返回业务码由调用方判断
     */
    suspend fun postAIRetry(request: AIRetryRequest) = ApiHolder.apiService.downloadAiFace(request)
}
