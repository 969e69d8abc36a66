/*
 * Holds the lottery screen's LiveData and fills it from the common repository: the prize pool, a
 * page of notices and draw results. Every request goes through a wrapper that toasts the API error
 * message when autoToast is set, then runs the caller's catch block. A draw turns loading on
 * before launching and off in finally; error code 5100 sets limitReached.
 */
package com.cl.module_lottery

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obnelix.lib_common.base.BaseViewModel
import com.obnelix.lib_common.entity.OpenPrizeResponse
import com.obnelix.lib_common.entity.PrizeResponse
import com.obnelix.lib_common.repository.getCommentRepository
import com.obnelix.lib_http.PageData
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import com.obnelix.lib_http.APIException
import com.blankj.utilcode.util.ToastUtils

class LotteryViewModel : BaseViewModel() {

    /**
     * 奖池列表
     */
    val prizes = MutableLiveData<MutableList<PrizeResponse>>()

    /**
     * 公告列表
     */
    val prizeNotices = MutableLiveData<PageData<OpenPrizeResponse>>()

    /**
     * 中奖列表
     */
    val openResults = MutableLiveData<MutableList<OpenPrizeResponse>>()

    /**
     * 开奖接口返回错误码 5100 时置为 true
     */
    val limitReached = MutableLiveData<Boolean>()

    /**
     * Aliases that return the same LiveData instances as prizes and prizeNotices, so observers of
     * either name see identical values.
     */
    val resultsPrizeList get() = prizes
    val resultsPrizeNotice get() = prizeNotices

    fun openPrize(id: String, times: Int) = open(id, times)

    private fun launchOnUITryCatchWithFinally(
        tryBlock: suspend CoroutineScope.() -> Unit,
        catchBlock: suspend CoroutineScope.(APIException) -> Unit,
        finallyBlock: suspend CoroutineScope.() -> Unit,
        autoToast: Boolean
    ) = launchOnUITryCatch(tryBlock, { e ->
        if (autoToast) ToastUtils.showShort(e.msg)
        // The toast fires before catchBlock, so the message still shows when catchBlock is empty,
        // as in prizeList and prizeNotice.
        catchBlock(e)
    }, finallyBlock, true)

    /**
     * 奖池列表
     */
    fun prizeList() {
        // The coroutine runs on the main dispatcher, so LiveData.value can be assigned directly
        // without postValue.
        launchOnUITryCatchWithFinally(tryBlock = {
            prizes.value = getCommentRepository().prizeList()
        }, catchBlock = { }, finallyBlock = {
            updateUiState(showLoading = false)
        }, autoToast = true)
    }

    /**
     * 公告列表
     */
    fun prizeNotice() {
        // On failure it only toasts, and prizeNotices keeps whatever page it held before.
        launchOnUITryCatchWithFinally(tryBlock = {
            prizeNotices.value = getCommentRepository().prizeNotice()
        }, catchBlock = { }, finallyBlock = { }, autoToast = true)
    }

    /**
     * 开奖
     */
    fun open(id: String, times: Int) {
        // Loading is switched on before the coroutine starts, and the finally block switches it
        // off after both success and failure.
        updateUiState(showLoading = true)
        launchOnUITryCatchWithFinally(tryBlock = {
            openResults.value = getCommentRepository().openPrize(id, times)
        }, catchBlock = { error ->
            if (error.code == 5100) {
                limitReached.value = true
            }
        }, finallyBlock = {
            updateUiState(showLoading = false)
        }, autoToast = true)
    }
}
