/*
 * Puts an APIException's msg into errorMsgLiveData, then calls updateUiState.
 */
package com.obnelix.module_mine.coin

import com.obnelix.lib_http.APIException

internal fun BuyCoinViewModel.handleTestPostError(error: APIException) {
    errorMsgLiveData.value = error.msg
    updateUiState()
}
