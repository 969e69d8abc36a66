/*
 * Exposes banners fetched by code and a no-data flag as LiveData for a search result screen to
 * observe.
 */
package app.feature.module_comic

import androidx.lifecycle.MutableLiveData
import com.obnelix.lib_common.base.BaseViewModel
import com.obnelix.lib_common.entity.BannerBean
import com.obnelix.lib_common.repository.getVideoRepository

/**
 * 搜索结果页：顶部广告和无数据状态
 */
class SearchComicViewModel : BaseViewModel() {

    val searchState = MutableLiveData<List<BannerBean>>()
    val searchResults = MutableLiveData<Boolean>()

    fun getBanner(code: String) {
        launch { searchState.value = getVideoRepository().getBanner(code) }
    }

    /**
     * Uses setValue, so calls must come from the main thread.
     */
    fun updateNoDataState(noData: Boolean) {
        searchResults.value = noData
    }
}
