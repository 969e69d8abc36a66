/*
 * Loads the requested page of comment messages into commentMessage, without calling updateUiState.
 */
package com.obnelix.module_mine.mine

import com.obnelix.lib_common.repository.getCommentRepository

/**
 * 获取消息（评论）
 * */
internal suspend fun MineViewModel.getMessageComment(pageNum:Int) {
    commentMessage.value = getCommentRepository().getMessageComment(page = pageNum)
}
