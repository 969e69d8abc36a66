/*
 * Loads the user's info into walletLiveData; updateUiState is not called here.
 */
package com.obnelix.module_mine.coin

import com.obnelix.lib_common.repository.getMineRepository

internal suspend fun BuyCoinViewModel.userWallet()
{
    walletLiveData.value = getMineRepository().getMyUserInfo()
}
