/*
 * Requests account cancellation from the comment repository, publishes its result in changeResult,
 * then turns loading off.
 */
package com.obnelix.module_mine.mine

import com.obnelix.lib_common.repository.getCommentRepository

/**
 * 注销账号请求
 */
suspend fun MineViewModel.postCancelAccountRequest() {
    getCommentRepository().postCancelAccount().let {
        changeResult.value = it
        updateUiState(
            isLoading = false
        )
    }
}
