/*
 * Loads the short-video label list into mediaLiveData and raises and clears the loading state
 * around each request. loadMediaList runs in the caller's scope and reports an APIException
 * through apiErrorEvent. mediaListAllByParentId uses the ViewModel's own launch and takes the
 * parent id from its caller.
 */
package com.obnelix.module_shortvideo.home

import com.obnelix.lib_http.APIException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.AppConfig
import kotlinx.coroutines.launch
import androidx.lifecycle.MutableLiveData
import com.obnelix.lib_common.base.BaseViewModel
import com.obnelix.lib_common.entity.MediaLabelResponse
import com.obnelix.lib_common.repository.getMineRepository

class MainHomeViewModel : BaseViewModel() {

    val mediaLiveData = MutableLiveData<List<MediaLabelResponse>>()
    /** The labels of level under the short-video category, fetched in scope. */
    fun loadMediaList(level: Int, scope: CoroutineScope) {
        updateUiState(showLoading = true)
        // Runs on Dispatchers.Main so that mediaLiveData.value is set on the main thread.
        scope.launch(Dispatchers.Main) {
            try {
                mediaLiveData.value = getMineRepository().mediaListAllByParentId(level, AppConfig.videoCategoryId)
            } catch (e: APIException) {
                apiErrorEvent.value = e
            }
            // Placed after try/catch, so loading is cleared both after success and after an
            // APIException.
            updateUiState(showLoading = false)
        }
    }

    fun mediaListAllByParentId(level: Int, parent: String) {
        updateUiState(showLoading = true)
        // This path has no local catch, so loading is cleared only after the assignment succeeds.
        launch {
            mediaLiveData.value = getMineRepository().mediaListAllByParentId(level, parent)
            updateUiState(showLoading = false)
        }
    }
}
