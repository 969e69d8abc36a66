/*
 * Loads the pool list, and the prizes of one pool, from the repository into LiveData that the
 * screens observe.
 */
package com.cl.module_lottery.prize

import androidx.lifecycle.MutableLiveData
import com.obnelix.lib_common.base.BaseViewModel
import com.obnelix.lib_common.entity.PrizeInfoVO
import com.obnelix.lib_common.entity.PrizeResponse
import com.obnelix.lib_common.repository.getCommentRepository

class PrizePoolViewModel : BaseViewModel() {

    /** 奖池列表 */
    val pools = MutableLiveData<List<PrizeResponse>>()

    /** 一个奖池里的奖品 */
    val prizeInfos = MutableLiveData<List<PrizeInfoVO>>()

    fun prizeList() {
        // Loading turns on before the coroutine starts and turns off only after the repository
        // call returns and the LiveData has been set.
        updateUiState(showLoading = true)
        launch {
            pools.value = getCommentRepository().prizeList()
            updateUiState(showLoading = false)
        }
    }

    fun prizeInfo(poolCode: String) {
        updateUiState(showLoading = true)
        launch {
            // Each call replaces the whole list; an empty pool code is sent as given.
            prizeInfos.value = getCommentRepository().getPrizeInfoByCode(poolCode)
            updateUiState(showLoading = false)
        }
    }
}
