/*
 * Wraps the backend calls behind the user's account, wallet, task, invite, question and login
 * screens as suspend functions. Most methods build a request object, call ApiHolder.apiService and
 * pass the response to ResponseUnwrapper.unwrap, which gives back the payload or throws, so
 * failures reach callers as exceptions. Passwords and login payloads are RSA-encrypted with the
 * file's public key before they are sent. The login methods and getMyUserInfo also save the token
 * through SPUtils and the user through saveUserInfo, and some post EventBus events. exchangeMarket
 * and receiveTask instead turn any failure other than cancellation into false.
 */
package com.obnelix.lib_common.repository

import android.net.Uri
import android.text.TextUtils
import api.upload.ApiHolder
import app.ai.teldevo.ResponseUnwrapper
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.obnelix.lib_common.entity.AddWithDrawalInfoRequest
import com.obnelix.lib_common.entity.BannerClickRequest
import com.obnelix.lib_common.entity.BindPhoneRequest
import com.obnelix.lib_common.entity.BindUserRequest
import com.obnelix.lib_common.entity.ChangePwdRequest
import com.obnelix.lib_common.entity.ExchangeMarket
import com.obnelix.lib_common.entity.FindPhoneRequest
import com.obnelix.lib_common.entity.FreeTimesRequest
import com.obnelix.lib_common.entity.IUserInfo
import com.obnelix.lib_common.entity.IncomeDetailRequest
import com.obnelix.lib_common.entity.LoginRequest
import com.obnelix.lib_common.entity.LoginRequest2
import com.obnelix.lib_common.entity.LoginRequests
import com.obnelix.lib_common.entity.MediaListAllByParentIdRequest
import com.obnelix.lib_common.entity.PageDataRequest
import com.obnelix.lib_common.entity.QuestionRequest
import com.obnelix.lib_common.entity.ReceiveTaskRequest
import com.obnelix.lib_common.entity.RecordRequest
import com.obnelix.lib_common.entity.RewardBodyRequest
import com.obnelix.lib_common.entity.SendSmsRequest
import com.obnelix.lib_common.entity.TaskBodyRequest
import com.obnelix.lib_common.entity.TestPostRequest
import com.obnelix.lib_common.entity.TestPostResponse
import com.obnelix.lib_common.entity.TopicRequest
import com.obnelix.lib_common.entity.UpdateUserInfoRequest
import com.obnelix.lib_common.entity.UserWalletRequest
import com.obnelix.lib_common.entity.WalletRequest
import com.obnelix.lib_common.entity.WithDrawRequest
import com.obnelix.lib_common.getUserInfo
import com.obnelix.lib_common.saveUserInfo
import com.obnelix.lib_http.APIException
import com.obnelix.lib_utils.event.MessageEvent
import com.obnelix.lib_utils.event.RefreshUserEvent
import org.greenrobot.eventbus.EventBus
import kotlin.coroutines.cancellation.CancellationException

// RSA 公钥，用于加密密码和登录参数
private const val RSA_PUBLIC =
    "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCgsH82stbCUaE1fTsotU0E2HWU9uQz496NFKgjjHBnBzqk9YtYcowNFxaOz6G5Q3bw5j/+0+iAD58/n99ENjFkipiulu30eRiUpHUVFyc+EJ14FLKIXNksQWTuAivCkIYcDNP42in1nyjdXrpps7klCMm9MeAz8Mm+k9r1MGVJsQIDAQAB"

/**
 * Has no fields, so calls do not depend on each other through the instance; the only shared state
 * is what SPUtils, saveUserInfo and EventBus hold.
 */
class MineRepository {
    /**
     * The page size is fixed at 20 and only the page number varies, as in recordInviteEarning,
     * getInComeList and getCoinList.
     */
    suspend fun getShareProxyHistory(pageNum: Int) =
        ResponseUnwrapper.unwrap(ApiHolder.apiService.getInviteDetail(WalletRequest(20, pageNum)))

    /**
     * This endpoint takes the page number and the page size as strings, so both are converted here
     * and the size is always "20".
     */
    suspend fun getQuestionList(pageNum: Int) =
        ResponseUnwrapper.unwrap(ApiHolder.apiService.getWorkOrderListPage(pageNum.toString(), "20"))

    suspend fun getQuestionUnRead() =
        ResponseUnwrapper.unwrap(ApiHolder.apiService.getUnReadOrder())

    /**
     * Fetches the server's user and compares it with the locally stored one before overwriting it,
     * so change detection must happen before saveUserInfo.
     */
    suspend fun getMyUserInfo(): IUserInfo {
        val userInfo = ResponseUnwrapper.unwrap(ApiHolder.apiService.getUserInfo())
        // Posts event 10029 with the new vipFlag when vipFlag changed, or else when only expLevel
        // changed. If nothing is stored locally, both sides of the comparison differ, so the event
        // is posted.
        if (getUserInfo()?.vipFlag != userInfo.vipFlag) {
            EventBus.getDefault().post(MessageEvent(10029, userInfo.vipFlag))
        } else if (getUserInfo()?.expLevel != userInfo.expLevel) {
            EventBus.getDefault().post(MessageEvent(10029, userInfo.vipFlag))
        }
        saveUserInfo(userInfo)
        // Also keeps a JSON copy of the user in SPUtils under the share code as key.
        SPUtils.getInstance().put(userInfo.shareCode.toString(), GsonUtils.toJson(userInfo))
        return userInfo
    }

    suspend fun getInviteSum() =
        ResponseUnwrapper.unwrap(ApiHolder.apiService.getInviteEventSum())

    suspend fun getMyTask() =
        ResponseUnwrapper.unwrap(ApiHolder.apiService.getTaskList(EmptyRequest()))

    suspend fun getQuestionDetail(id: Int) =
        ResponseUnwrapper.unwrap(ApiHolder.apiService.getWorkOrderList(id))

    suspend fun getPayList() =
        ResponseUnwrapper.unwrap(ApiHolder.apiService.getGoldSetByMerchant(EmptyRequest()))

    suspend fun getPayType() =
        ResponseUnwrapper.unwrap(ApiHolder.apiService.getPayTypeByMerAcct(EmptyRequest()))

    suspend fun earningSetting() =
        ResponseUnwrapper.unwrap(ApiHolder.apiService.getEarningSetting())

    /**
     * With type 1, pwd goes unencrypted in a FindPhoneRequest to loginByPhone. Any other type
     * RSA-encrypts pwd and sends it with the type to loginByAccount. Both paths store the returned
     * token and user, so later requests act as the new account.
     */
    suspend fun changeUser(userName: String, pwd: String, type: Int) {
        val beforePwd = pwd
        if (type == 1) {
            val post = ResponseUnwrapper.unwrap(ApiHolder.apiService.loginByPhone(FindPhoneRequest(userName, beforePwd)))
            SPUtils.getInstance().put("token", post.token)
            saveUserInfo(post)
        } else {
            // Shadows the pwd parameter with its encrypted form; beforePwd keeps the plain value.
            val pwd = ResponseUnwrapper.encryptRsa(beforePwd, RSA_PUBLIC)
            val post = ResponseUnwrapper.unwrap(ApiHolder.apiService.loginByAccount(BindUserRequest(userName, pwd, type)))
            saveUserInfo(post)
            SPUtils.getInstance().put("token", post.token)
        }
    }

    suspend fun checkOrderStatus(orderId: String) =
        ResponseUnwrapper.unwrap(ApiHolder.apiService.checkPaySuccess(orderId))

    /**
     * The payload is discarded; the call only matters for whether unwrap throws.
     */
    suspend fun bannerClick(contentId: String) {
        ResponseUnwrapper.unwrap(ApiHolder.apiService.clickBanner(BannerClickRequest(contentId)))
    }

    suspend fun addWithdrawalInfo(name: String, account: String) {
        ResponseUnwrapper.unwrap(ApiHolder.apiService.bindWithdrawAccount(AddWithDrawalInfoRequest(name, account)))
    }

    suspend fun availableRecord() =
        ResponseUnwrapper.unwrap(ApiHolder.apiService.getAvailableRecord(EmptyRequest()))

    /**
     * Only the new password is encrypted; phone and the SMS code are sent as given.
     */
    suspend fun changePwd(phone: String, code: String, pwd: String) {
        val pw = ResponseUnwrapper.encryptRsa(pwd, RSA_PUBLIC)

        ResponseUnwrapper.unwrap(ApiHolder.apiService.resetPassword(ChangePwdRequest(phone, pw, code)))
    }

    suspend fun bindPhone(phone: String, code: String) {
        ResponseUnwrapper.unwrap(ApiHolder.apiService.bindPhone(BindPhoneRequest(phone,code)))
    }

    /**
     * Same request shape as the non-phone branch of changeUser, but it calls bindUser and stores
     * no token or user.
     */
    suspend fun bindUser(userName: String, pwd: String, type: Int) {
        ResponseUnwrapper.unwrap(
            ApiHolder.apiService.bindUser(
                BindUserRequest(
                    userName,
                    ResponseUnwrapper.encryptRsa(pwd, RSA_PUBLIC),
                    type
                )
            )
        )
    }

    suspend fun getIntegralOrTradRecord(type: Int, page: Int, pageSize: Int) =
        ResponseUnwrapper.unwrap(
            ApiHolder.apiService.getPointsTradeRecordPage(
                RecordRequest(
                    type,
                    page,
                    pageSize
                )
            )
        )

    /**
     * Same endpoint as getCoinList; isIncome = 1 here and 0 there selects which transactions come
     * back.
     */
    suspend fun getInComeList(page: Int) =
        ResponseUnwrapper.unwrap(ApiHolder.apiService.getTransDetailPage(WalletRequest(20, page, isIncome = 1)))

    suspend fun getIntegralList(page: Int, pageSize: Int) =
        ResponseUnwrapper.unwrap(ApiHolder.apiService.getGoodsPage(PageDataRequest(page, pageSize)))

    suspend fun getCoinList(page: Int) =
        ResponseUnwrapper.unwrap(ApiHolder.apiService.getTransDetailPage(WalletRequest(20, page, isIncome = 0)))

    //兑换商品
    suspend fun exchangeMarket(goodsId: String): Boolean {
        // Cancellation is rethrown. Any other exception, including an API error from unwrap, becomes
        // false, so callers cannot tell why an exchange failed.
        return try {
            ResponseUnwrapper.unwrap(ApiHolder.apiService.exchangePoints(ExchangeMarket(goodsId)))
            true
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            false
        }
    }

    suspend fun getCategoryById(id: String) = ResponseUnwrapper.unwrap(ApiHolder.apiService.getCategoryById(TopicRequest(id)))

    suspend fun getInComeDetailList(page: Int, pageSize: Int, transType: String, request_id: String) =
        ResponseUnwrapper.unwrap(
            ApiHolder.apiService.getIncomeDetailPage(
                IncomeDetailRequest(
                    page,
                    pageSize,
                    transType,
                    request_id
                )
            )
        )

    suspend fun getFreeTimes(contentId: String?) =
        ResponseUnwrapper.unwrap(ApiHolder.apiService.getUserVoucher(FreeTimesRequest(contentId)))

    suspend fun getInComeDayBalanceList(page: Int, pageSize: Int) =
        ResponseUnwrapper.unwrap(ApiHolder.apiService.getBalanceDayTotalPage(PageDataRequest(page, pageSize)))

    suspend fun userGetInviteConfig() = ResponseUnwrapper.unwrap(ApiHolder.apiService.getInviteConfig(EmptyRequest()))

    /**
     * The constant 2 is returned only after unwrap succeeds; a failed call throws instead of
     * returning.
     */
    suspend fun taskReward(taskPointId: String): Int {
        ResponseUnwrapper.unwrap(
            ApiHolder.apiService.clickTask(
                RewardBodyRequest(
                    taskPointId
                )
            )
        )
        return 2
    }

    suspend fun userExp() = ResponseUnwrapper.unwrap(ApiHolder.apiService.getUserExp(EmptyRequest()))

    suspend fun userWallet(result: String) =
        ResponseUnwrapper.unwrap(ApiHolder.apiService.getWithdrawAccount(UserWalletRequest(result)))

    suspend fun withDraw(userWalletId: String, bonusPointsCheckIdList: String) {
        ResponseUnwrapper.unwrap(ApiHolder.apiService.applyWithdraw(WithDrawRequest(userWalletId, bonusPointsCheckIdList)))
    }

    suspend fun nudeListAllType() = ResponseUnwrapper.unwrap(ApiHolder.apiService.listAllNudeType(EmptyRequest()))

    /**
     * ascFlag and cmJdlMsgType default to null, so callers that omit them send nulls in the
     * request.
     */
    suspend fun mediaListAllByParentId(
        parentId: Int,
        name: String?,
        ascFlag: Int? = null,
        cmJdlMsgType: Int? = null
    ) =
        ResponseUnwrapper.unwrap(
            ApiHolder.apiService.listCategoriesByParentId(
                MediaListAllByParentIdRequest(
                    parentId,
                    name,
                    ascFlag,
                    cmJdlMsgType
                )
            )
        )

    suspend fun getWithDrawHistory(page: Int, pageSize: Int) =
        ResponseUnwrapper.unwrap(ApiHolder.apiService.getWithdrawPage(PageDataRequest(page, pageSize)))

    suspend fun getTaskDayList() = ResponseUnwrapper.unwrap(ApiHolder.apiService.getPointTaskProgress(EmptyRequest()))

    suspend fun getUserRemainPoint() = ResponseUnwrapper.unwrap(ApiHolder.apiService.getRemainPoint(EmptyRequest()))

    suspend fun inviteEarning() = ResponseUnwrapper.unwrap(ApiHolder.apiService.getInviteTotal(EmptyRequest()))

    /**
     * Builds the login payload as JSON, RSA-encrypts it and sends the ciphertext to loginByMac. It
     * stores the returned token and infoPo, then posts RefreshUserEvent so listeners reload the
     * user.
     */
    suspend fun loginV2(
        scanCode: String,
        isAutoLogin: Boolean = false
    ): IUserInfo {

        // The signature is computed over "sf02" + Android ID + "1". For an Android ID of "abc" the
        // signed text is "sf02abc1".
        val loginSign = ResponseUnwrapper.sign("sf02" + DeviceUtils.getAndroidID() + "1")
        // isAutoLogin chooses LoginRequest2 over LoginRequest; both carry the same Android ID,
        // scanCode as iv and signature.
        var enPwd = if (isAutoLogin) {
            val loginPostEntityV2 = LoginRequest2(
                androidId = DeviceUtils.getAndroidID(),
                iv = scanCode,
                signature = loginSign
            )
            ResponseUnwrapper.encryptRsa(GsonUtils.toJson(loginPostEntityV2), RSA_PUBLIC)
        } else {
            val loginPostEntity = LoginRequest(
                androidId = DeviceUtils.getAndroidID(),
                iv = scanCode,
                signature = loginSign
            )
            ResponseUnwrapper.encryptRsa(GsonUtils.toJson(loginPostEntity), RSA_PUBLIC)
        }
        // 加密失败时改用不带 iv 的请求重试
        if (TextUtils.isEmpty(enPwd)) {
            enPwd = ResponseUnwrapper.encryptRsa(
                GsonUtils.toJson(
                    LoginRequest(
                        androidId = DeviceUtils.getAndroidID(),
                        iv = null,
                        signature = loginSign
                    )
                ), RSA_PUBLIC
            )
        }
        // loginByMac returns the token and the user as separate fields; only infoPo is saved and
        // returned.
        val userInfo = ResponseUnwrapper.unwrap(ApiHolder.apiService.loginByMac(LoginRequests(enPwd)))
        SPUtils.getInstance().put("token", userInfo.token)
        saveUserInfo(userInfo.infoPo)
        EventBus.getDefault().post(RefreshUserEvent())
        return userInfo.infoPo
    }

    /**
     * Returns the constant 1 once unwrap succeeds; failures propagate as exceptions.
     */
    suspend fun taskClick(taskPointId: String): Int {
        ResponseUnwrapper.unwrap(ApiHolder.apiService.receiveTask(TaskBodyRequest(taskPointId)))
        return 1
    }

    /**
     * 发送验证码
     */
    suspend fun sendSms(phone: String) {
        ResponseUnwrapper.unwrap(ApiHolder.apiService.sendSmsCode(SendSmsRequest(phone)))
    }

    /**
     * Unlike most methods here, the caller builds the request and it is passed through unchanged.
     */
    suspend fun sharkPost(request: TestPostRequest): TestPostResponse =
        ResponseUnwrapper.unwrap(ApiHolder.apiService.pay(request))

    /**
     * Null arguments become empty strings locally but are sent as null to the server.
     */
    suspend fun postUpdateUserInfo(
        url: String?,
        signature: String?,
        name: String?
    ): Boolean {
        // 先更新本地数据
        val userInfo = getUserInfo()
        // When no user is stored, nothing is changed, but saveUserInfo is still called with null.
        userInfo?.let {
            it.headUrl = url ?: ""
            it.signature = signature ?: ""
            it.nickName = name ?: ""
        }
        // Local data is saved before the server call, so if unwrap throws the local change stays
        // and the method exits with the exception instead of returning.
        saveUserInfo(userInfo)
        ResponseUnwrapper.unwrap(ApiHolder.apiService.updateUserInfo(UpdateUserInfoRequest(url, signature, name)))
        return true
    }

    //登录
    suspend fun onlyLogin(fullUrl: String): Any? {
        val parseUri = Uri.parse(fullUrl)
        val uuid = parseUri.getQueryParameter("uuid")
        LogUtils.d(uuid)
        // A missing parameter gives null and an empty one gives "". TextUtils.isEmpty catches
        // both, so the method throws APIException 500 before anything is signed or sent.
        if (TextUtils.isEmpty(uuid)) {
            throw APIException(500,"扫描二维码失败，请重试")
        }
        // The template yields a non-null String, which the request's androidId takes.
        val sign = "$uuid"
        val loginSign = ResponseUnwrapper.sign("sf02" + uuid + "1")
        val loginPostEntity = LoginRequest(androidId = sign, iv = "", signature = loginSign)

        // Sent to loginOnlyByMac. Unlike loginV2, the result is returned as is and no token or
        // user is saved.
        var enPwd = ResponseUnwrapper.encryptRsa(GsonUtils.toJson(loginPostEntity), RSA_PUBLIC)
        // 加密失败时改用设备 ID 重试
        if (TextUtils.isEmpty(enPwd)) {
            // The retry uses the device's Android ID and its own signature in place of the uuid,
            // with iv set to null instead of "".
            enPwd = ResponseUnwrapper.encryptRsa(
                GsonUtils.toJson(
                    LoginRequest(
                        androidId = DeviceUtils.getAndroidID(),
                        iv = null,
                        signature = ResponseUnwrapper.sign("sf02" + DeviceUtils.getAndroidID() + "1")
                    )
                ), RSA_PUBLIC
            )
        }

        return ResponseUnwrapper.unwrap(ApiHolder.apiService.loginOnlyByMac(LoginRequests(enPwd)))
    }

    /**
     * Calls appointmentApi directly without unwrap, so true only means the call returned without
     * throwing; the response body is not inspected.
     */
    suspend fun postQuestion(problemFlag: Int, reason: String, urls: ArrayList<String>): Boolean {
        ApiHolder.appointmentApi.submitQuestion(
            QuestionRequest(
                problemFlag,
                reason,
                urls
            )
        )
        return true
    }

    suspend fun recordInviteEarning(pageNum: Int) =
        ResponseUnwrapper.unwrap(ApiHolder.apiService.getInviteIncomePage(WalletRequest(20, pageNum)))

    /**
     * The payload is discarded; only the exception from unwrap signals failure.
     */
    suspend fun receiveRightNow() {
        ResponseUnwrapper.unwrap(ApiHolder.apiService.receiveRightNow(EmptyRequest()))
    }

    /**
     * As in exchangeMarket, every failure but cancellation is folded into false.
     */
    suspend fun receiveTask(type: String, pointType: String, bindCode: String) =
        try {
            ResponseUnwrapper.unwrap(ApiHolder.apiService.receivePoints(ReceiveTaskRequest(type, pointType, bindCode)))
            true
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            false
        }

    /**
     * Request body with no fields, for endpoints that need a request object but no parameters.
     */
    class EmptyRequest
}
