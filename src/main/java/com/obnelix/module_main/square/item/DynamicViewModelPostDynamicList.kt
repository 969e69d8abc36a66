/*
 * Fetches one page of dynamics from the square repository with the given filters, publishes it to
 * listLiveData, then updates the UI state.
 */
package com.obnelix.module_main.square.item

import com.obnelix.lib_common.repository.getSquareRepository

suspend fun DynamicViewModel.postDynamicList(
  categoryId: String?,
  mediaType: Int?,
  pageNo: Int,
  pageSize: Int,
  payType: Int?,
  searchType: String?,
  orderType: String?,
  userId: String?,
  publishStatus: Int
) {
  listLiveData.value = getSquareRepository().getDynamicList(
    categoryId, mediaType, pageNo, pageSize,
    payType, searchType, orderType, userId, publishStatus
  )
  // This runs only after the suspending fetch returns, so a thrown error skips it.
  updateUiState(false)
}
