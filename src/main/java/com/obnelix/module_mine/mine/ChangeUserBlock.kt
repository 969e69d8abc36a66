/*
 * Switches to another account of the given type, then hides loading and shows the success view
 * with a message.
 */
package com.obnelix.module_mine.mine

import com.obnelix.lib_common.repository.getMineRepository

suspend fun MineViewModel.changeUserBlock(account: String, password: String, type: Int){
    getMineRepository().changeUser(account, password, type)
    updateUiState(showLoading = false, showSuccessView = true, showMsg = "切换成功")
}
