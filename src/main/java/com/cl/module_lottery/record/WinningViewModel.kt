/*
 * Fetches one page of prize records from the common repository inside launch and publishes it
 * through prizeRecords. It then calls updateUiState(false).
 */
package com.cl.module_lottery.record

import androidx.lifecycle.MutableLiveData
import com.obnelix.lib_common.base.BaseViewModel
import com.obnelix.lib_common.entity.OpenPrizeResponse
import com.obnelix.lib_common.repository.getCommentRepository
import com.obnelix.lib_http.PageData

class WinningViewModel : BaseViewModel() {
    val prizeRecords = MutableLiveData<PageData<OpenPrizeResponse>>()


    fun prizeRecord( pageNo: Int) {
        launch {
            prizeRecords.value = getCommentRepository().prizeRecord(pageNo = pageNo)
            updateUiState(false)
        }
    }
}
