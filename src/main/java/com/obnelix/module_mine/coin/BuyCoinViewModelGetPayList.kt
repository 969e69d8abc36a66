/*
 * Loads the pay list from the mine repository, then calls updateUiState.
 */
package com.obnelix.module_mine.coin

import com.obnelix.lib_common.repository.getMineRepository

internal suspend fun BuyCoinViewModel.getPayList()
{
    payListLiveData.value = getMineRepository().getPayList()
    updateUiState()
}
