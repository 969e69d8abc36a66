package com.obnelix.module_shortvideo.home

import androidx.lifecycle.MutableLiveData
import com.obnelix.lib_common.base.BaseViewModel
import com.obnelix.lib_common.entity.MediaLabelResponse
import com.obnelix.lib_common.repository.getMineRepository

class MainHomeViewModel : BaseViewModel() {

    val mediaLiveData = MutableLiveData<List<MediaLabelResponse>>()
    fun mediaListAllByParentId(level: Int, parent: String) {
        // Loading is set before launch and cleared only after the result is stored; if the
        // repository call throws, the clearing line is skipped.
        updateUiState(showLoading = true)
        launch {
            mediaLiveData.value = getMineRepository().mediaListAllByParentId(level, parent)
            updateUiState(showLoading = false)
        }
    }
}
