/*
 * Holds the activity list, a single activity's detail and a join flag as LiveData. Each repository
 * call runs inside launch and sets its LiveData before clearing the loading state.
 */
package com.obnelix.module_main.active

import androidx.lifecycle.MutableLiveData
import com.obnelix.lib_common.base.BaseViewModel
import com.obnelix.lib_common.entity.ActiveResponse
import com.obnelix.lib_common.repository.getSquareRepository

class ActiveViewModel : BaseViewModel() {

    /**
     * Written by ActiveFragment rather than by a method here.
     */
    val activeListLiveData = MutableLiveData<List<ActiveResponse>>()
    val activeDetailLiveData = MutableLiveData<ActiveResponse>()
    val joinSuccessLiveData = MutableLiveData<Boolean>()

    fun getActiveForId(id: Int) {
        // Only this fetch turns loading on; joinActive just clears it.
        updateUiState(showLoading = true)
        launch {
            activeDetailLiveData.value = getSquareRepository().getActiveForId(id)
            updateUiState(showLoading = false)
        }
    }

    fun joinActive(id: Int) {
        launch {
            getSquareRepository().joinActive(id)
            // Set only after joinActive returns without throwing, because the steps run in order
            // inside the coroutine.
            joinSuccessLiveData.value = true
            updateUiState(showLoading = false)
        }
    }
}
