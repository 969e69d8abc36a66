/*
 * Fetches the country list from the video repository into countryList, then turns the loading flag
 * off.
 */
package com.obnelix.module_mine.mine

import com.obnelix.lib_common.repository.getVideoRepository

/**
 * 获取国家区号列表请求
 */
suspend fun MineViewModel.postCountryListRequest() {
    getVideoRepository().postCountryList().let {
        countryList.value = it
        updateUiState(
            isLoading = false
        )
    }
}
