/*
 * Blocks or unblocks a user through the API service, publishes success, and passes the server's
 * message to the UI state.
 */
package com.obnelix.module_mine.mine

import api.upload.ApiHolder
import com.obnelix.lib_common.entity.BlackRequest
import com.obnelix.lib_common.repository.getCommentRepository

/**
 * 拉黑或者取消拉黑用户请求
 */
suspend fun MineViewModel.postBlackUserRequest(blackUserId: String, isBlack: Boolean) {
    getCommentRepository()
    ApiHolder.apiService.postBlack(BlackRequest(blackUserId, isBlack, 3)).let {
        // Only response code 200 counts as success.
        actionResult.value = it.code == 200
        val msg = it.msg
        updateUiState(
            isLoading = false,
            msg = msg
        )
    }
}
