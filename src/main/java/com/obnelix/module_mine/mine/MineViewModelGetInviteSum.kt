/*
 * Stores the user's total invite count in inviteSum, then calls updateUiState(false).
 */
package com.obnelix.module_mine.mine

import com.obnelix.lib_common.repository.getMineRepository

/**
 * 个人总邀请
 * */
internal suspend fun MineViewModel.getInviteSum() {
    inviteSum.value = getMineRepository().getInviteSum()

    updateUiState(false)
}
