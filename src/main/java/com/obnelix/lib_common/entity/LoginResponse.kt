/*
 * The login result: a session token and the user's info.
 */
package com.obnelix.lib_common.entity

data class LoginResponse(
    val token: String,
    val infoPo: IUserInfo,
)
