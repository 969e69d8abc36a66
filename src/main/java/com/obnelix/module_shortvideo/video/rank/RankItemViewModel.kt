/*
 * Fetches one page of short videos per call and publishes it to videos; type 0 sorts by views and
 * any other type sorts by favorites.
 */
package com.obnelix.module_shortvideo.video.rank

import androidx.lifecycle.MutableLiveData
import com.obnelix.lib_common.base.BaseViewModel
import com.obnelix.lib_common.entity.ShortVideoItem
import com.obnelix.lib_common.repository.getSquareRepository
import com.obnelix.lib_http.PageData

class RankItemViewModel : BaseViewModel() {

    var videos = MutableLiveData<PageData<ShortVideoItem>>()

    fun getVideo(pageNo: Int, type: Int) {
        launch {
            // Each page replaces videos.value instead of appending, so observers receive the pages
            // one at a time.
            videos.value =
                getSquareRepository().getDynamicList(
                    mediaType = 1,
                    pageNo = pageNo,
                    orderType = if (type == 0) "SORT_VIEW" else "SORT_FAVOR"
                )
            updateUiState(false)
        }
    }
}
