/*
 * Loads a page of like messages into commentMessage, the same field that comment messages use.
 */
package com.obnelix.module_mine.mine

import com.obnelix.lib_common.repository.getCommentRepository

/**
 * 获取消息（点赞）
 * */
internal suspend fun MineViewModel.getMessageLike(pageNum: Int){
    commentMessage.value = getCommentRepository().getMessageLike(page = pageNum)
}
