/*
 * Fetches the top winners from the repository into rankList. The loading state turns on before the
 * request and off after the list is set.
 */
package com.cl.module_lottery.rank

import androidx.lifecycle.MutableLiveData
import com.obnelix.lib_common.base.BaseViewModel
import com.obnelix.lib_common.entity.OpenPrizeResponse
import com.obnelix.lib_common.repository.getCommentRepository

class LotteryRankViewModel : BaseViewModel() {

    val rankList = MutableLiveData<List<OpenPrizeResponse>>()

    /** 中奖排行，取前 topSize 名 */
    fun prizeRank(topSize: Int) {
        updateUiState(showLoading = true)
        launch {
            rankList.value = getCommentRepository().prizeRank(topSize)
            updateUiState(showLoading = false)
        }
    }
}
