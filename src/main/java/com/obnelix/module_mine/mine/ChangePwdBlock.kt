/*
 * Changes a password using an SMS code, then signals completion through dataFlag instead of
 * updating UI state.
 */
package com.obnelix.module_mine.mine

import com.obnelix.lib_common.repository.getMineRepository

suspend fun MineViewModel.changePwdBlock(mobile: String, smsCode: String, password: String){
    getMineRepository().changePwd(mobile, smsCode, password)
    dataFlag.value = true
}
