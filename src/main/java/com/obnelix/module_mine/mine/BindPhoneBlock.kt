/*
 * Binds a phone number with an SMS code through the mine repository, then hides loading and shows
 * the success view.
 */
package com.obnelix.module_mine.mine

import com.obnelix.lib_common.repository.getMineRepository

suspend fun MineViewModel.bindPhoneBlock(account: String, smsCode: String){
    getMineRepository().bindPhone(account, smsCode)
    updateUiState(showLoading = false, showSuccessView = true, showMsg = "绑定成功")
}
