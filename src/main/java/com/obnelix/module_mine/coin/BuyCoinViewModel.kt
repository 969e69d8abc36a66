/*
 * The three loaders and testPost each call an extension function of this package under an alias,
 * while testPost alone runs in viewModelScope directly so its Job can be kept. The payTypes,
 * payResult and walletInfo getters return the very LiveData objects declared above them.
 */
package com.obnelix.module_mine.coin

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obnelix.lib_common.base.BaseViewModel
import com.obnelix.lib_common.entity.BuyCoinResponse
import com.obnelix.lib_common.entity.IUserInfo
import com.obnelix.lib_common.entity.PayTypeResponse
import com.obnelix.lib_common.entity.TestPostRequest
import com.obnelix.lib_common.entity.TestPostResponse
import com.obnelix.lib_http.APIException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.obnelix.module_mine.coin.getPayList as loadPayList
import com.obnelix.module_mine.coin.getPayType as loadPayType
import com.obnelix.module_mine.coin.testPost as postOrder
import com.obnelix.module_mine.coin.userWallet as loadWallet

/**
 * Coin packages, pay channels, the wallet and the order of the coin top-up screen.
 */
class BuyCoinViewModel : BaseViewModel() {
    val payListLiveData = MutableLiveData<MutableList<BuyCoinResponse>?>()
    val payTypeLiveData = MutableLiveData<MutableList<PayTypeResponse>?>()
    val payTypes get() = payTypeLiveData
    val testPostLiveData = MutableLiveData<TestPostResponse>()
    val payResult get() = testPostLiveData
    val retryEvent = MutableLiveData<Boolean>()
    val errorMsgLiveData = MutableLiveData<String>()
    val errorEvent = MutableLiveData<Boolean>()
    val walletLiveData = MutableLiveData<IUserInfo>()
    val walletInfo get() = walletLiveData
    private var job: Job? = null

    /**
     * The alias matters: a bare getPayType() inside this class would pick this member over the
     * extension and call itself.
     */
    fun getPayType() = launch { loadPayType() }

    fun getPayList() = launch { loadPayList() }

    fun userWallet() = launch { loadWallet() }

    fun testPost(request: TestPostRequest) {
        // Only the latest call's Job is kept, so cancelJob stops that one.
        job = viewModelScope.launch {
            try {
                postOrder(request)
            } catch (e: APIException) {
                handleTestPostError(e)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Non-API failures become an APIException with code 500 and the message, or an
                // empty one, and also set errorEvent.
                handleTestPostError(APIException(500, e.message ?: ""))
                errorEvent.value = true
            }
        }
    }

    fun cancelJob() {
        job?.cancel()
    }
}

/** The screen reads the state as "idle": false only while an error view is asked for. */
internal operator fun BaseViewModel.UiModel.not() = showErrorView
