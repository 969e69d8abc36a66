/*
 * Loads earning settings from the mine repository into earningSettings.
 */
package com.obnelix.module_mine.mine

import com.obnelix.lib_common.repository.getMineRepository

suspend fun MineViewModel.earningSettingBlock(){
    earningSettings.value = getMineRepository().earningSetting()
}
