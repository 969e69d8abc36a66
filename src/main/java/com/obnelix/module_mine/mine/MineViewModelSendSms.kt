/*
 * Requests an SMS code for the number, ignores the reply, then sets versionCheckFlag and a fixed
 * success message.
 */
package com.obnelix.module_mine.mine

import com.obnelix.lib_common.repository.getMineRepository

/**
 * 发送验证码请求
 */
suspend fun MineViewModel.sendSmsRequest(mobile: String) {
    getMineRepository().sendSms(mobile)
    versionCheckFlag.value = true
    updateUiState(
        isLoading = false,
        msg = "发送成功"
    )
}
