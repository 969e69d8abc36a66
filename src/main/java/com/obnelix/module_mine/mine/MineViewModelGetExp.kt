/*
 * Stores the user's experience in userExp, then calls updateUiState(false).
 */
package com.obnelix.module_mine.mine

import com.obnelix.lib_common.repository.getMineRepository

/**
 * 获取经验
 * */
internal suspend fun MineViewModel.getExp() {

    userExp.value = getMineRepository().userExp()


    updateUiState(false)

}
