/*
 * Loads wallet, coin and income data for the wallet screens and publishes each result through its
 * own LiveData. Every method starts a coroutine through BaseViewModel's launch, awaits a call on
 * the mine repository, and assigns the result. Some methods also clear the loading flag in the
 * shared UI state. getCoinList and getInComeList both write to coinList, so observers of that
 * field receive whichever page arrives last.
 */
package com.obnelix.module_mine.wallet

import androidx.lifecycle.MutableLiveData
import com.obnelix.lib_common.base.BaseViewModel
import com.obnelix.lib_common.entity.CoinListResponse
import com.obnelix.lib_common.entity.IUserInfo
import com.obnelix.lib_common.entity.IncomeDetailItemResponse
import com.obnelix.lib_common.entity.IncomeRecordResponse
import com.obnelix.lib_common.entity.InviteEarningResponse
import com.obnelix.lib_common.repository.getMineRepository
import com.obnelix.lib_http.PageData

class MyWalletViewModel : BaseViewModel() {

    //个人信息
    val userInfo: MutableLiveData<IUserInfo> = MutableLiveData()

    //C币列表
    val coinList: MutableLiveData<PageData<CoinListResponse>> = MutableLiveData()

    //邀请赚钱
    val inviteEarning: MutableLiveData<InviteEarningResponse> = MutableLiveData()

    //收益每日明细
    val incomeDayList: MutableLiveData<PageData<IncomeRecordResponse>> = MutableLiveData()

    //收益明细列表
    val incomeDetailList: MutableLiveData<PageData<IncomeDetailItemResponse>> = MutableLiveData()

    /**
     * This is the only method that raises the loading flag before the request, and it clears the
     * flag after assigning the result; pageSize defaults to 10.
     */
    fun getInComeDayList(pageNo: Int, pageSize: Int = 10) {
        updateUiState(showLoading = true)
        launch {
            incomeDayList.value = getMineRepository().getInComeDayBalanceList(pageNo, pageSize)
            updateUiState(showLoading = false)
        }
    }

    /**
     * Fills userInfo without changing the loading state.
     */
    fun userWallet() {
        launch {
            userInfo.value = getMineRepository().getMyUserInfo()
        }
    }

    /**
     * Clears the loading flag after the page is assigned, without having raised it first.
     */
    fun getCoinList(pageNo: Int) {
        launch {
            coinList.value = getMineRepository().getCoinList(pageNo)
            updateUiState(showLoading = false)
        }
    }

    fun getInComeList(pageNo: Int) {
        launch {
            coinList.value = getMineRepository().getInComeList(pageNo)
            updateUiState(showLoading = false)
        }
    }

    /**
     * The begin and end strings are passed to the repository unchanged, and the loading state is
     * left as it is.
     */
    fun getIncomeDetailItemList(pageNo: Int, pageSize: Int, begin: String, end: String) {
        launch {
            incomeDetailList.value =
                getMineRepository().getInComeDetailList(pageNo, pageSize, begin, end)
        }
    }

    /**
     * Clears the loading flag once the invite earnings result is assigned.
     */
    fun inviteEarning() {
        launch {
            inviteEarning.value = getMineRepository().inviteEarning()
            updateUiState(showLoading = false)
        }
    }
}
