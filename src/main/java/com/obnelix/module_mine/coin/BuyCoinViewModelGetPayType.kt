/*
 * Loads the pay type from the mine repository without calling updateUiState.
 */
package com.obnelix.module_mine.coin

import com.obnelix.lib_common.repository.getMineRepository

internal suspend fun BuyCoinViewModel.getPayType()
{
    payTypeLiveData.value = getMineRepository().getPayType()
}
