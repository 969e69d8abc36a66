/*
 * A no-argument function object that assigns the captured IUserInfo to model.userInfo each time it
 * is invoked.
 */
package com.obnelix.module_mine.mine

import com.obnelix.lib_common.entity.IUserInfo

class UserInfoUpdate(private val model: MineViewModel, private val data:IUserInfo):() -> Unit {
    override fun invoke() {
        setUserInfo()
    }

    private fun setUserInfo(){
        model.userInfo.value = data
    }
    
}
