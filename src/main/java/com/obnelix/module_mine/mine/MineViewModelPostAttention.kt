/*
 * Follows or unfollows the given user, stores the result in operationResult, then calls
 * updateUiState(false).
 */
package com.obnelix.module_mine.mine

import com.obnelix.lib_common.repository.getCommentRepository

/**
 * 关注与取消关注
 * */
internal suspend fun MineViewModel.postAttention(userId:String) {
    operationResult.value = getCommentRepository().postAttention(userId = userId)

    updateUiState(false)
}
