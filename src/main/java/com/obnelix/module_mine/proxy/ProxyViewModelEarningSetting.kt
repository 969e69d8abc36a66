/*
 * Waits for the repository's earning setting, then sets it into earningSettingLiveData.
 */
package com.obnelix.module_mine.proxy

import com.obnelix.lib_common.repository.mineRepository

suspend fun ProxyViewModel.loadEarningSetting() {
    earningSettingLiveData.value = mineRepository.earningSetting()
}
