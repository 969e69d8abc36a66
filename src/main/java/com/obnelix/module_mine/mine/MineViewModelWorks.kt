/*
 * Wraps MineViewModel request calls as Work values: suspend blocks with a CoroutineScope receiver
 * that do nothing until a caller runs them. A second group of functions starts work immediately
 * instead, either through the view model's launch or by invoking a built object right away. The
 * imports rename getBanner and postAttention so the wrappers can call them under the names
 * getBannerRequest and postAttentionRequest.
 */
package com.obnelix.module_mine.mine

import com.obnelix.lib_common.entity.IUserInfo
import com.obnelix.lib_common.entity.TestPostRequest
import com.obnelix.lib_common.entity.VersionEntity
import com.obnelix.lib_common.repository.commentRepository
import app.crypto.SelectionListener
import java.io.File
import kotlinx.coroutines.CoroutineScope
import com.obnelix.module_mine.mine.getBanner as getBannerRequest
import com.obnelix.module_mine.mine.postAttention as postAttentionRequest

/**
 * A Work value runs inside whatever scope the caller provides, so the caller decides where and
 * when the request happens.
 */
typealias Work = suspend CoroutineScope.() -> Unit

fun postAttentionWork(vm: MineViewModel, userId: String): Work = { vm.postAttentionRequest(userId) }

fun changeUserWork(account: String, password: String, type: Int, vm: MineViewModel): Work =
    { vm.changeUserBlock(account, password, type) }

fun bindPhoneWork(account: String, smsCode: String, vm: MineViewModel): Work = { vm.bindPhoneBlock(account, smsCode) }

/**
 * The request runs on the vm argument, not on the receiver.
 */
fun MineViewModel.postBlackUserWork(blackUserId: String, isBlack: Boolean, vm: MineViewModel): Work =
    { vm.postBlackUserRequest(blackUserId, isBlack) }

fun testPostWork(request: TestPostRequest, vm: MineViewModel): Work = { vm.testPostRequest(request) }

fun changePwdWork(mobile: String, smsCode: String, password: String, vm: MineViewModel): Work =
    { vm.changePwdBlock(mobile, smsCode, password) }

/**
 * A null task id or task type is sent as an empty string.
 */
fun receiveTaskWork(vm: MineViewModel, id: String, taskId: String?, taskType: String?): Work =
    { vm.receiveTaskRequest(id, taskId ?: "", taskType ?: "") }

fun getBannerWork(type: String, vm: MineViewModel): Work = { vm.getBannerRequest(type) }

/**
 * Builds the update and runs it immediately; no Work value is returned.
 */
fun myUserInfoUpdate(vm: MineViewModel, info: IUserInfo) = UserInfoUpdate(vm, info).invoke()

/**
 * The config fetched from commentRepository is written straight into messageConfig when the Work
 * runs.
 */
fun MineViewModel.getMessageConfigWork(): Work = { messageConfig.value = commentRepository.getMessageConfig() }

fun postQuestionWork(memberId: Int, content: String, picList: ArrayList<String>, vm: MineViewModel): Work =
    { vm.postQuestionRequest(memberId, content, picList) }

fun bindUserWork(mobile: String, password: String, type: Int, vm: MineViewModel): Work =
    { vm.bindUserBlock(mobile, password, type) }

fun checkOrderStatusWork(orderId: String, vm: MineViewModel): Work = { vm.checkOrderStatusBlock(orderId) }

fun sendSmsWork(mobile: String, vm: MineViewModel): Work = { vm.sendSmsRequest(mobile) }

/**
 * Invokes whatever postVersionCheckRequest returns at once, so the check starts at the call.
 */
fun postVersionCheckUpdate(vm: MineViewModel, entity: VersionEntity) = vm.postVersionCheckRequest(entity).invoke()

/** Loading and message state under the names the request files use. */
fun MineViewModel.updateUiState(isLoading: Boolean, isRefresh: Boolean = false, msg: String = "") =
    updateUiState(showLoading = isLoading, showSuccessView = isRefresh, showMsg = msg)

fun MineViewModel.postCountryList() {
    // The loading state is set synchronously, before the request coroutine is launched.
    updateUiState(showLoading = true)
    launch { postCountryListRequest() }
}

/**
 * Each of these functions launches at once and returns what launch returns.
 */
fun MineViewModel.doUploadFile(file: File, listener: SelectionListener) = launch { doUploadFileBlock(file, listener) }

fun MineViewModel.userChat() = launch { loadUserChat() }

fun MineViewModel.userChatRoom() = launch { loadUserChatRoom() }

fun MineViewModel.getAvailableRecord() = availableRecord()

fun MineViewModel.getUserInviteConfig() = userGetInviteConfig()
