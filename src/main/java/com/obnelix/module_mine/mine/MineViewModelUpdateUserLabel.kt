/*
 * Sends the label list through the video repository, stores its reply in loginCheckResult, then
 * calls updateUiState(false).
 */
package com.obnelix.module_mine.mine

import com.obnelix.lib_common.repository.getVideoRepository

/**
 * MineViewModel 各项请求的独立拆分单位。
 */
internal suspend fun MineViewModel.updateUserLabel(children: ArrayList<String>) {
    val data = loginCheckResult
    val repository = getVideoRepository()
    data.value = repository.updateUserLabel(children)
    updateUiState(false)
}
