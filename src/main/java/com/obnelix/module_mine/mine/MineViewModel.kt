/*
 * Backs the "mine" screens. Screens observe its LiveData fields, and its methods fill those
 * fields. Each method either checks user input and reports the first failure as a message through
 * updateUiState, or starts work with launch. That work is either an inline block that calls a
 * repository and stores the result in a LiveData, or a separate …Work helper that receives this
 * ViewModel. Many methods turn the loading indicator on before launching and off after the result
 * is stored, so the two calls must stay paired on every path the method owns.
 */
package com.obnelix.module_mine.mine

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.RegexUtils
import com.obnelix.lib_common.UrlFetcher
import com.obnelix.lib_common.getUserInfo
import com.obnelix.lib_common.fromJson2
import com.obnelix.lib_common.saveUserInfo
import com.obnelix.lib_common.runDelayed
import com.obnelix.lib_common.base.BaseViewModel
import com.obnelix.lib_common.entity.AvailableRecordResponse
import com.obnelix.lib_common.entity.BannerBean
import com.obnelix.lib_common.entity.BlackListResponse
import com.obnelix.lib_common.entity.CommentMessageResponse
import com.obnelix.lib_common.entity.EarningSettingResponse
import com.obnelix.lib_common.entity.FileResponse
import com.obnelix.lib_common.entity.GetInviteConfigResponse
import com.obnelix.lib_common.entity.IUserInfo
import com.obnelix.lib_common.entity.IntegralAndTaskRecordResponse
import com.obnelix.lib_common.entity.IntegralItemResponse
import com.obnelix.lib_common.entity.InviteSumResponse
import com.obnelix.lib_common.entity.MessageConfigBean
import com.obnelix.lib_common.entity.PayTypeResponse
import com.obnelix.lib_common.entity.PopularLabelResponse
import com.obnelix.lib_common.entity.PremiumItem
import com.obnelix.lib_common.entity.QuestionDetailResponse
import com.obnelix.lib_common.entity.QuestionResponse
import com.obnelix.lib_common.entity.RecordInviteEarningResponse
import com.obnelix.lib_common.entity.ShareHistoryResponse
import com.obnelix.lib_common.entity.TaskDayResponse
import com.obnelix.lib_common.entity.TestPostRequest
import com.obnelix.lib_common.entity.TestPostResponse
import com.obnelix.lib_common.entity.TransRecordBean
import com.obnelix.lib_common.entity.UserChatResponse
import com.obnelix.lib_common.entity.UserExpResponse
import com.obnelix.lib_common.entity.VersionEntity
import com.obnelix.lib_common.entity.VersionResponse
import com.obnelix.lib_common.entity.VipItemResponse
import com.obnelix.lib_common.entity.WhoHasSeenResponse
import com.obnelix.lib_common.repository.commentRepository
import com.obnelix.lib_common.repository.fileRepository
import com.obnelix.lib_common.repository.mineRepository
import com.obnelix.lib_common.repository.videoRepository
import com.obnelix.lib_common.repository.vipRepositoryLazy
import com.obnelix.lib_http.PageData
import com.obnelix.lib_utils.event.CountryBean
import app.crypto.SelectionListener as ImageCompressL
import java.io.File

/**
 * launch, launchOnUITryCatch and updateUiState are used unqualified and are not defined here, so
 * they come from BaseViewModel.
 */
class MineViewModel : BaseViewModel() {



    val payTypes = MutableLiveData<MutableList<PayTypeResponse>>()
    /**
     * Loads pay types with no loading indicator, so a slow response shows nothing until payTypes
     * changes.
     */
    fun getPayType() {
        launch {
            payTypes.value = mineRepository.getPayType()
        }
    }

    val fileInfo = MutableLiveData<FileResponse>()

    val operationResult = MutableLiveData<Boolean>()

    /**
     * Loading is switched on here, and nothing in this method clears it. Hiding it is left to the
     * work that postAttentionWork builds from this ViewModel and the id.
     */
    fun postAttention(fromUserId: String) {
        updateUiState(showLoading = true)
        launch(postAttentionWork(this, fromUserId))
    }

    val actionResult: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Checks run in this order and stop at the first failure: empty account, phone format
     * (loginType 1 only), empty password, then a minimum length of 4 for loginType 1 or 2. Any
     * other loginType skips the format and length checks. For example, loginType 1 with a valid
     * phone and a three-character code stops at the code-length check.
     */
    fun changeUser(account: String, password: String, loginType: Int) {
        if (TextUtils.isEmpty(account)) {
            // The empty-account prompt asks for a phone number when loginType is 1 and for an
            // account for every other value.
            updateUiState(showMsg = if (loginType == 1) "请输入手机号" else "请输入账号")
            return
        }
        if (loginType == 1 && !RegexUtils.isMobileSimple(account)) {
            updateUiState(showMsg = "请输入正确的手机号")
            return
        }
        if (TextUtils.isEmpty(password)) {
            updateUiState(showMsg = if (loginType == 1) "请输入验证码" else "请输入密码")
            return
        }
        if (loginType == 1 && password.length < 4) {
            updateUiState(showMsg = "请输入正确的验证码")
            return
        }
        if (loginType == 2 && password.length < 4) {
            updateUiState(showMsg = "请输入正确的密码")
            return
        }
        updateUiState(showLoading = true)
        launch(changeUserWork(account, password, loginType, this))
    }

    /**
     * Uses the same phone and code checks as changeUser with loginType 1, but here the account is
     * always treated as a phone number.
     */
    fun bindPhone(account: String, smsCode: String, areaCode: String?) {
        if (TextUtils.isEmpty(account)) {
            updateUiState(showMsg = "请输入手机号")
            return
        }
        if (!RegexUtils.isMobileSimple(account)) {
            updateUiState(showMsg = "请输入正确的手机号")
            return
        }
        if (TextUtils.isEmpty(smsCode)) {
            updateUiState(showMsg = "请输入验证码")
            return
        }
        if (smsCode.length < 4) {
            updateUiState(showMsg = "请输入正确的验证码")
            return
        }
        updateUiState(showLoading = true)
        launch(bindPhoneWork(account, smsCode, this))
    }

    val blackList = MutableLiveData<BlackListResponse>()
    fun postBlackUserList(page: Int) {
        launch {
            blackList.value = commentRepository.postBlackUserList(page)
        }
    }

    /**
     * Alias that forwards to postBlackUserList with the same page.
     */
    fun loadBlackUsers(page: Int) = postBlackUserList(page)

    fun postBlackUser(blackUserId: String, status: Boolean) {
        updateUiState(showLoading = true)
        // postBlackUserWork is called with this ViewModel as its receiver and also passes this
        // ViewModel as the last argument. Clearing the loader is left to that work.
        launch(this@MineViewModel.postBlackUserWork(blackUserId, status, this))
    }

    val testPostResult = MutableLiveData<TestPostResponse>()
    val testPostError = MutableLiveData<String>()
    fun testPost(request: TestPostRequest) {
        updateUiState(showLoading = true)
        // The catch block writes the error's msg to testPostError and clears loading. The success
        // path and its loader reset belong to testPostWork.
        launchOnUITryCatch(testPostWork(request, this), catchBlock = { e->
            testPostError.value = e.msg
            updateUiState(showLoading = false)
        })
    }

    /**
     * 邀请码事件
     */
    val inviteResult = MutableLiveData<Boolean>()
    /**
     * An empty id returns silently. Unlike the other validators, it posts no message and does not
     * touch loading.
     */
    fun invite(messageId: String) {
        if (TextUtils.isEmpty(messageId)) {
            return
        }
        updateUiState(showLoading = true)
        launch {
            inviteResult.value = commentRepository.inviteEvent(messageId)
            // The stored user is marked as a partner once inviteEvent returns, whatever Boolean it
            // returned. If getUserInfo gives null, the flag assignment is skipped but saveUserInfo
            // is still called with null.
            val user = getUserInfo()
            user?.isPartner = 1
            saveUserInfo(user)
            updateUiState(showLoading = false)
        }
    }

    val changeResult = MutableLiveData<Boolean>()
    /**
     * The code must be at least 6 characters here, compared with 4 in the other forms. The code is
     * also checked before the password. No loading indicator is shown for this request.
     */
    fun changePwd(mobile: String, password: String, code: String) {
        if (TextUtils.isEmpty(mobile)) {
            updateUiState(showMsg = "请输入手机号")
            return
        }
        if (!RegexUtils.isMobileSimple(mobile)) {
            updateUiState(showMsg = "请输入正确的手机号")
            return
        }
        if (TextUtils.isEmpty(code)) {
            updateUiState(showMsg = "请输入验证码")
            return
        }
        if (code.length < 6) {
            updateUiState(showMsg = "请输入正确的验证码")
            return
        }
        if (TextUtils.isEmpty(password)) {
            updateUiState(showMsg = "请输入密码")
            return
        }
        if (password.length < 4) {
            updateUiState(showMsg = "请输入正确的密码")
            return
        }
        // changePwdWork takes the code before the password, which is the reverse of this method's
        // parameter order.
        launch(changePwdWork(mobile, code, password, this))
    }



    /**
     * Forwards the ids unchanged to receiveTaskWork. It does no validation and shows no loader.
     */
    fun receiveTask(
        id: String = "",
        taskId: String? = null,
        taskType: String? = null,
    ) {
        launch(
            receiveTaskWork(this, id, taskId, taskType)
        )
    }

    fun uploadFiles(
        files: ArrayList<File>,
        listener: ImageCompressL
    ) {
        // The listener is passed straight to the repository, and the whole uploaded list replaces
        // uploadedFiles in a single assignment.
        launch {
            uploadedFiles.value = fileRepository.doUploadFiles(files, listener)
        }
    }

    var uploadedFiles = MutableLiveData<List<FileResponse>>()


    val inviteEarningPage = MutableLiveData<PageData<RecordInviteEarningResponse?>?>()
    /**
     * Despite the method's name, the result goes to inviteEarningPage from recordInviteEarning.
     * The shareHistory field is filled by getShareProxyHistory. Loading is only cleared here,
     * never set.
     */
    fun getShareHistory(page: Int) {
        launch {
            inviteEarningPage.value = mineRepository.recordInviteEarning(page)
            updateUiState(showLoading = false)
        }
    }

    fun postUpdateUserInfo(headUrl: String?, signature: String?, nickName: String?) {
        launch {
            // Loading is turned on inside the coroutine. updateUserInfoResult is set only after
            // the loader is hidden, so observers see the indicator gone first.
            updateUiState(showLoading = true)
            val result =
                mineRepository.postUpdateUserInfo(headUrl, signature, nickName)
            updateUiState(showLoading = false)
            updateUserInfoResult.value = result
        }
    }

    /**
     * Fills shareHistory, the field declared further down, and clears loading without having set
     * it.
     */
    fun getShareProxyHistory(page: Int) {
        launch {
            shareHistory.value = mineRepository.getShareProxyHistory(page)
            updateUiState(showLoading = false)
        }
    }


    val availableRecord = MutableLiveData<AvailableRecordResponse>()
    /**
     * The property and this function share the name availableRecord, which Kotlin allows because
     * one is a value and the other a call.
     */
    fun availableRecord() {
        updateUiState(showLoading = true)
        launch {
            availableRecord.value = mineRepository.availableRecord()
            updateUiState(showLoading = false)
        }
    }

    /**
     * 获取邀请配置
     */
    val inviteConfig = MutableLiveData<List<GetInviteConfigResponse?>?>()
    fun userGetInviteConfig() {
        updateUiState(showLoading = true)
        launch {
            inviteConfig.value = mineRepository.userGetInviteConfig()
            updateUiState(showLoading = false)
        }
    }

    val receiveFlag = MutableLiveData<Boolean>()

    /**
     * 立即领取奖励
     */
    val receiveRightNowState = MutableLiveData<Boolean>()
    /**
     * The repository's return value is ignored. receiveRightNowState becomes true whenever the
     * call finishes without throwing.
     */
    fun receiveRightNow() {
        updateUiState(showLoading = true)
        launch {
            mineRepository.receiveRightNow()
            receiveRightNowState.value = true
            updateUiState(showLoading = false)
        }
    }

    val shareHistory = MutableLiveData<ShareHistoryResponse>()
    /**
     * The pay history comes from commentRepository and goes into transRecordPage, not into any
     * field named after pay.
     */
    fun getPayHistory(page: Int) {
        launch {
            transRecordPage.value = commentRepository.getPayHistory(page)
        }
    }

    val transRecordPage = MutableLiveData<PageData<TransRecordBean>?>()
    val userChat = MutableLiveData<UserChatResponse>()

    val otherUserChat = MutableLiveData<UserChatResponse>()

    /**
     * 获取用户剩余积分
     */
    val remainIntegral = MutableLiveData<Double>()
    fun getUserRemainIntegral() {
        launch {
            try {
                // The repository result is cast to Double, so any other runtime type throws and
                // lands in the catch below.
                remainIntegral.value = mineRepository.getUserRemainPoint() as Double

            } catch (e: Exception) {
                // On failure, only the loader is cleared. remainIntegral keeps its previous value,
                // and no message is shown.
                updateUiState(showLoading = false)
            }
        }
    }

    /**
     * 积分兑换
     */
    val exchangeResult = MutableLiveData<Boolean>()
    fun getExchangeIntegral(goodsId: String) {
        launch {
            exchangeResult.value = mineRepository.exchangeMarket(goodsId)
        }
    }

    var updateUserInfoResult = MutableLiveData<Boolean>()

    /**
     * Alias that forwards to postUpdateUserInfo with the same three values.
     */
    fun updateUserInfo(headUrl: String?, signature: String?, nickName: String?) =
        postUpdateUserInfo(headUrl, signature, nickName)

    val banners = MutableLiveData<List<BannerBean>>()
    fun getBanner(type: String) {
        launch(getBannerWork(type, this))
    }

    /**
     * 获取我的信息接口
     */
    val userInfo = MutableLiveData<IUserInfo>()
    fun getMyUserInfo() {
        launch {
            // The fetched info is not written to userInfo here. It is handed to myUserInfoUpdate
            // with this ViewModel, and that call is deferred through runDelayed.
            val info = mineRepository.getMyUserInfo()
            runDelayed { myUserInfoUpdate(this@MineViewModel, info) }
        }
    }

    /**
     * Alias that forwards to getMyUserInfo.
     */
    fun loadUserInfo() = getMyUserInfo()

    var messageConfig = MutableLiveData<MessageConfigBean>()

    val commentMessage = MutableLiveData<CommentMessageResponse>()
    fun getMessageConfig() {
        // Unlike the other work helpers, getMessageConfigWork receives no arguments.
        launch(getMessageConfigWork())
    }

    val popularLabel = MutableLiveData<PopularLabelResponse>()
    val vipItems = MutableLiveData<List<VipItemResponse>>()
    val premiumItems = MutableLiveData<List<PremiumItem>>()
    fun getPopularLabel(tabId: Int) {
        updateUiState(showLoading = true)
        launch {
            popularLabel.value = videoRepository.getPopularLabel(tabId)
            updateUiState(showLoading = false)
        }
    }

    fun getPremium() {
        launch {
            // The repository is reached through vipRepositoryLazy.value, not a plain repository
            // reference. Loading is cleared even though this method never set it.
            premiumItems.value = vipRepositoryLazy.value.getPremiumItems()
            updateUiState(showLoading = false)
        }
    }

    fun getQuestionList(page: Int) {
        launch {
            questionPage.value = mineRepository.getQuestionList(page)
            updateUiState(showLoading = false)
        }
    }

    fun postQuestion(memberId: Int, content: String, picList: ArrayList<String>) {
        updateUiState(showLoading = true)
        // memberId, content and the picture list are all passed to postQuestionWork unchanged. The
        // work is responsible for clearing the loader.
        launch(postQuestionWork(memberId, content, picList, this))
    }

    val questionPage = MutableLiveData<PageData<QuestionResponse>>()

    val loginCheckResult = MutableLiveData<Boolean>()

    /**
     * Unlike changeUser, the password prompt is the same for every loginType, and loginType 1 has
     * no password-length check. Only loginType 2 needs at least 4 characters.
     */
    fun bindUser(mobile: String, password: String, loginType: Int) {
        if (TextUtils.isEmpty(mobile)) {
            updateUiState(showMsg = if (loginType == 1) "请输入手机号" else "请输入账号")
            return
        }
        if (loginType == 1 && !RegexUtils.isMobileSimple(mobile)) {
            updateUiState(showMsg = "请输入正确的手机号")
            return
        }
        if (TextUtils.isEmpty(password)) {
            updateUiState(showMsg = "请输入密码")
            return
        }
        if (loginType == 2 && password.length < 4) {
            updateUiState(showMsg = "请输入正确的密码")
            return
        }
        updateUiState(showLoading = true)
        launch(bindUserWork(mobile, password, loginType, this))
    }

    fun getQuestionDetail(questionId: Int) {
        launch {
            // The details list may be null, since questionDetails is declared with a nullable list
            // type.
            questionDetails.value = mineRepository.getQuestionDetail(questionId)
            updateUiState(showLoading = false)
        }
    }

    val questionDetails = MutableLiveData<List<QuestionDetailResponse>?>()

    /**
     * 国家区号列表
     */
    val countryList = MutableLiveData<List<CountryBean>>()

    /**
     * Only the trade number is checked by checkOrderStatusWork; no local validation runs before
     * the loader is shown.
     */
    fun checkOrderStatus(outTradeNo: String) {
        updateUiState(showLoading = true)
        launch(checkOrderStatusWork(outTradeNo, this))
    }

    val successFlag = MutableLiveData<Boolean>()


    /**
     * The phone is checked for being non-empty and then for format before the loader is shown and
     * sendSmsWork runs.
     */
    fun sendSms(mobile: String) {
        if (TextUtils.isEmpty(mobile)) {
            updateUiState(showMsg = "请输入手机号")
            return
        }
        if (!RegexUtils.isMobileSimple(mobile)) {
            updateUiState(showMsg = "请输入正确的手机号")
            return
        }
        updateUiState(showLoading = true)
        launch(sendSmsWork(mobile, this))
    }

    val versionCheckFlag = MutableLiveData<Boolean>()

    val versionInfo = MutableLiveData<VersionResponse>()
    /**
     * The coroutine only starts a separate Thread and then returns. The blocking fetch and the
     * JSON parsing run on that thread, and every state change is passed to runDelayed rather than
     * written directly, because LiveData's value setter needs the main thread.
     */
    fun postVersionCheck() {
        updateUiState(showLoading = true)
        launch {
            object : Thread() {
                override fun run() {
                    //获取版本更新Json
                    val infoTemp = UrlFetcher.fetchText(
                        "https://config.example/app.version",
                        10000
                    )
                    // Empty fetched text skips parsing and only hides the loader.
                    if (!TextUtils.isEmpty(infoTemp)) {
                        val entity =
                            infoTemp.fromJson2(VersionEntity::class.java)
                        // Only an entity with code 0 goes on to postVersionCheckUpdate. Any other
                        // code just hides the loader, so no failure message is shown.
                        if (entity.code == 0) {
                            runDelayed {
                                postVersionCheckUpdate(
                                    this@MineViewModel,
                                    entity
                                )
                            }
                        } else {
                            runDelayed { updateUiState(showLoading = false) }
                        }
                    } else {
                        runDelayed { updateUiState(showLoading = false) }
                    }
                }
            }.start()
        }
    }

    val dataFlag = MutableLiveData<Boolean>()

    val blackResult = MutableLiveData<Boolean>()

    val integralItemPage = MutableLiveData<PageData<IntegralItemResponse>>()
    /**
     * page and pageSize are forwarded unchanged. Each response replaces integralItemPage entirely
     * instead of being appended.
     */
    fun getIntegralList(page: Int, pageSize: Int) {
        launch {
            integralItemPage.value = mineRepository.getIntegralList(page, pageSize)
        }
    }

    val taskDays = MutableLiveData<List<TaskDayResponse>>()
    fun getTaskDayList() {
        launch {
            taskDays.value = (mineRepository.getTaskDayList())
        }
    }

    val integralRecordPage = MutableLiveData<PageData<IntegralAndTaskRecordResponse>>()
    /**
     * dataType selects the record kind in the repository. pn and ps are the page number and page
     * size passed with it.
     */
    fun getIntegralOrTradRecord(dataType: Int, pn: Int, ps: Int) {
        launch {
            integralRecordPage.value = mineRepository.getIntegralOrTradRecord(dataType, pn, ps)
        }
    }

    val fansPage = MutableLiveData<PageData<IUserInfo>>()
    fun getFansList(page: Int, isFans: Boolean) {
        launch {
            // isFans chooses between the follower list and the following list, and both results
            // share fansPage, so observers cannot tell which list arrived from the field alone.
            fansPage.value = if (isFans) commentRepository.getFollowerList(page) else commentRepository.getFollowingList(page)
            updateUiState(showLoading = false)
        }
    }

    val resultFlag = MutableLiveData<Boolean>()

    val userExp = MutableLiveData<UserExpResponse>()

    val earningSettings = MutableLiveData<List<EarningSettingResponse>>()

    //查看谁看过我
    val whoHasSeen = MutableLiveData<WhoHasSeenResponse>()

    /**
     * Each page replaces whoHasSeen. Loading is cleared, but this method never sets it.
     */
    fun whoHasSeenMe(page: Int) {
        launch {
            whoHasSeen.value = commentRepository.whoHasSeenMe(page)
            updateUiState(showLoading = false)
        }
    }
    /**
     * Holds the invite totals, and only screens that observe this field read it.
     */
    val inviteSum = MutableLiveData<InviteSumResponse>()
}
