package com.obnelix.module_mine.mine

import com.obnelix.lib_common.entity.VersionEntity

/**
 * 版本检测结果回调
 */
fun MineViewModel.postVersionCheckRequest(data: VersionEntity): () -> Unit = {
    versionInfo.value = data.data
    updateUiState(
        isLoading = false
    )
}
