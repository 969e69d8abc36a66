package com.obnelix.lib_common

import com.obnelix.lib_common.entity.IUserInfo

/** The stored user, as getUserInfo() returns it. */
val userInfo: IUserInfo? get() = getUserInfo()
