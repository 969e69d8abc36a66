/*
 * Searches short videos for a page number and key inside the view model's launch block and
 * publishes the repository result on shortVideoLiveData as an untyped, nullable value.
 */
package com.obnelix.module_shortvideo.short_video

import androidx.lifecycle.MutableLiveData
import com.obnelix.lib_common.base.BaseViewModel
import com.obnelix.lib_common.repository.getVideoRepository

class ShortVideoViewModel : BaseViewModel() {

    val shortVideoLiveData = MutableLiveData<Any?>()

    fun getShortVideo(pageNo: Int, searchKey: String) {
        launch {
            shortVideoLiveData.value = getVideoRepository().searchShortVideos(pageNo, searchKey)
        }
    }

}
