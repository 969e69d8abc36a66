/*
 * Sets the repository's invite earnings into inviteEarningLiveData, and only then calls
 * updateUiState(false).
 */
package com.obnelix.module_mine.proxy

import com.obnelix.lib_common.repository.mineRepository

suspend fun ProxyViewModel.loadInviteEarning() {
    inviteEarningLiveData.value = mineRepository.inviteEarning()
    updateUiState(false)
}
