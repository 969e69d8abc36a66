/*
 * Keeps the category and banner lists in LiveData and fills each one from a repository call made
 * inside launch.
 */
package com.obnelix.module_shortvideo.video

import androidx.lifecycle.MutableLiveData
import com.obnelix.lib_common.base.BaseViewModel
import com.obnelix.lib_common.entity.BannerBean
import com.obnelix.lib_common.entity.MediaLabelResponse
import kotlinx.coroutines.AppConfig

class VideoViewModel : BaseViewModel() {
    val categories: MutableLiveData<List<MediaLabelResponse>> =
        MutableLiveData<List<MediaLabelResponse>>()
    val banners: MutableLiveData<List<BannerBean>> =
        MutableLiveData<List<BannerBean>>()

    fun specialArea() {
        // categories is assigned before showLoading is turned off, so observers get the list
        // before loading ends.
        launch {
            categories.value =
                com.obnelix.lib_common.repository.getMineRepository().mediaListAllByParentId(2, AppConfig.movieCategoryId)
            updateUiState(showLoading = false)
        }
    }

    fun loadBanner(id: String) = getBanner(id)

    /**
     * loadBanner runs this same path, and each result replaces the current value of banners.
     */
    fun getBanner(id: String) {
        launch {
            val res = com.obnelix.lib_common.repository.getVideoRepository().getBanner(id)
            banners.value = res
        }
    }

}
