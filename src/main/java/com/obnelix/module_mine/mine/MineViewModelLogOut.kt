/*
 * Logs out through the comment repository, stores the result in successFlag, then calls
 * updateUiState(false).
 */
package com.obnelix.module_mine.mine

import com.obnelix.lib_common.repository.getCommentRepository

/**
 * 退出
 * */
internal suspend fun MineViewModel.logOut() {
    successFlag.value = getCommentRepository().logOut()

    updateUiState(false)
}
