/*
 * Password change body with the mobile number, password and verification code.
 */
package com.obnelix.lib_common.entity

data class ChangePwdRequest(
    val mobile: String,
    val password: String,
    val code: String,
)
