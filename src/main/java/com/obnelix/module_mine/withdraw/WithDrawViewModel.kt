/*
 * Loads and posts everything the withdrawal screens need: dictionary values for the four ways and
 * a minimum, each way's wallet account, the withdrawal request, file uploads, wallet binding and
 * paged history. Each call runs its requests in launch and posts results to its own LiveData.
 * Calls that show a loading state call updateUiState(showLoading = true) first and updateUiState()
 * after the request returns. TYPES fixes the order that walletListData and withDraw's type index
 * both rely on. Saving a wallet calls getAlipayUncheckEx again, so the list reloads.
 */
package com.obnelix.module_mine.withdraw

import androidx.lifecycle.MutableLiveData
import api.upload.ApiHolder
import app.ai.teldevo.ResponseUnwrapper
import app.crypto.SelectionListener
import com.obnelix.lib_common.base.BaseViewModel
import com.obnelix.lib_common.entity.AddWithDrawalInfoRequest
import com.obnelix.lib_common.entity.FileResponse
import com.obnelix.lib_common.entity.UserWalletResponse
import com.obnelix.lib_common.entity.WithDrawHistoryResponse
import com.obnelix.lib_common.repository.fileRepository
import com.obnelix.lib_common.repository.getVideoRepository
import com.obnelix.lib_common.repository.mineRepository
import com.obnelix.lib_http.PageData
import java.io.File

/**
 * Withdrawal accounts, fees, the request itself (it stays pending on the server) and its history.
 */
class WithDrawViewModel : BaseViewModel() {
    /**
     * These getters return BaseViewModel's apiErrorEvent and uiState under other names, so
     * observers of either name watch the same objects.
     */
    val errorData get() = apiErrorEvent
    val walletData get() = uiState

    // Rows shown: alipay, wechat, bank card, usdt
    val errorMsgData = MutableLiveData<Boolean>()
    val payeeInfoData = MutableLiveData<Boolean>()
    val balanceData = MutableLiveData<Boolean>()
    val accountInfoData = MutableLiveData<Boolean>()

    // Fees in percent: alipay, wechat, bank card, usdt; then the minimum amount
    val failData = MutableLiveData<String>()
    val payeeData = MutableLiveData<String>()
    val withdrawData = MutableLiveData<String>()
    val accountData = MutableLiveData<String>()
    val balanceInfoData = MutableLiveData<String>()

    val withdrawResultData = MutableLiveData<Boolean>()
    val uploadResultData = MutableLiveData<Boolean>()
    val walletListData = MutableLiveData<MutableList<UserWalletResponse>>()
    val uploadData = MutableLiveData<FileResponse>()
    val historyResult = MutableLiveData<PageData<WithDrawHistoryResponse>>()

    /**
     * A single dictionary request asks for all five keys. A key missing from the answer leaves its
     * LiveData unchanged; it does not post null.
     */
    fun getAllWithdrawMoney() = launch {
        val map = getVideoRepository().getDatasDictionary(listOf(FEE_ALIPAY, FEE_WECHAT, FEE_BANK, FEE_USDT, MIN_AMOUNT))
        map[FEE_ALIPAY]?.let { failData.value = it }
        map[FEE_WECHAT]?.let { payeeData.value = it }
        map[FEE_BANK]?.let { withdrawData.value = it }
        map[FEE_USDT]?.let { accountData.value = it }
        map[MIN_AMOUNT]?.let { balanceInfoData.value = it }
    }

    /** Loads the account of each way; a way the server answers for gets its row shown. */
    fun getAlipayUncheckEx() = launch {
        // Makes one userWallet request per entry of TYPES, one after another, so index 0 holds
        // usdt and index 3 holds bank.
        walletListData.value = TYPES.map { mineRepository.userWallet(it) }.toMutableList()
        // All four flags are posted true together, and only after all four wallet requests have
        // returned.
        errorMsgData.value = true
        payeeInfoData.value = true
        balanceData.value = true
        accountInfoData.value = true
    }

    /** type: 1 usdt, 2 alipay, 3 wechat, 4 bank card. */
    fun withDraw(type: Int, amount: String) {
        updateUiState(showLoading = true)
        launch {
            // TYPES is indexed by type - 1, so type 4 sends "bank". A type outside 1..4 makes the
            // lookup throw IndexOutOfBoundsException.
            mineRepository.withDraw(TYPES[type - 1], amount)
            updateUiState()
            withdrawResultData.value = true
        }
    }

    fun doUploadFile(file: File, listener: SelectionListener) {
        updateUiState(showLoading = true)
        launch {
            uploadData.value = fileRepository.doUploadFile(file, listener)
            updateUiState()
        }
    }

    fun doAddOrUpdateWallet(
        type: String,
        name: String = "",
        account: String = "",
        imgUrl: String = "",
        bankName: String = "",
        bankAddress: String = "",
        phone: String = "",
    ) {
        updateUiState(showLoading = true)
        launch {
            // An empty account falls back to imgUrl. Each other empty optional field becomes null
            // before the request is built.
            ResponseUnwrapper.unwrap(
                ApiHolder.apiService.bindWithdrawAccount(
                    AddWithDrawalInfoRequest(
                        type, account.ifEmpty { imgUrl }, bankName.ifEmpty { null },
                        name.ifEmpty { null }, bankAddress.ifEmpty { null }, phone.ifEmpty { null }
                    )
                )
            )
            updateUiState()
            // Only the "bank" type posts uploadResultData. After that, getAlipayUncheckEx starts
            // its own coroutine to reload the wallet list.
            if (type == "bank") uploadResultData.value = true
            getAlipayUncheckEx()
        }
    }

    fun loadHistory(page: Int) = launch {
        // Pages are fixed at 10 rows.
        historyResult.value = mineRepository.getWithDrawHistory(page, 10)
        updateUiState()
    }

    companion object {
        /**
         * The order matters: withDraw indexes this list by type - 1, and getAlipayUncheckEx uses
         * it as the order of walletListData.
         */
        val TYPES = listOf("usdt", "alipay", "wechat", "bank")
        const val FEE_ALIPAY = "alipaywithdrawmoney"
        const val FEE_WECHAT = "wechatwithdrawmoney"
        const val FEE_BANK = "VIPbankwithdrawmoney"
        const val FEE_USDT = "usdtwithdrawmoney"
        const val MIN_AMOUNT = "BankMinirecharge"
    }
}
