/*
 * Binds an account of the given type through the mine repository, then hides loading and reports
 * success with a message.
 */
package com.obnelix.module_mine.mine

import com.obnelix.lib_common.repository.getMineRepository

suspend fun MineViewModel.bindUserBlock(account: String, password: String, type: Int){
    getMineRepository().bindUser(account, password, type)
    updateUiState(showLoading = false, showSuccessView = true, showMsg = "绑定成功")
}
