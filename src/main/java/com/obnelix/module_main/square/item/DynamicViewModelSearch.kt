/*
 * Runs a paged video-repository search, passing 3 as its third argument, then publishes results
 * and updates the UI state.
 */
package com.obnelix.module_main.square.item

import com.obnelix.lib_common.repository.getVideoRepository

suspend fun DynamicViewModel.search(
  pageNo: Int,
  searchKey: String
) {
  listLiveData.value = getVideoRepository().search(
    pageNo, searchKey, 3
  )
  updateUiState(false)
}
