/*
 * Sends the request through sharkPost, stores the reply in testPostLiveData, then calls
 * updateUiState.
 */
package com.obnelix.module_mine.coin

import com.obnelix.lib_common.entity.TestPostRequest
import com.obnelix.lib_common.repository.getMineRepository

internal suspend fun BuyCoinViewModel.testPost(request: TestPostRequest)
{
    testPostLiveData.value = getMineRepository().sharkPost(request)
    updateUiState()
}
