/*
 * Fetches chat data from the comment repository into userChat, then calls updateUiState(false)
 * once that reply is stored.
 */
package com.obnelix.module_mine.mine

import com.obnelix.lib_common.repository.getCommentRepository

/**
 * MineViewModel 各项请求的独立拆分单位。
 */
internal suspend fun MineViewModel.loadUserChat() {
    val data = userChat
    val repository = getCommentRepository()
    data.value = repository.userChat()
    updateUiState(false)
}
