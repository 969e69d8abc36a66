/*
 * Request body with an account, a password and an integer type.
 */
package com.obnelix.lib_common.entity

data class BindUserRequest(
    val userAcct: String,
    val password: String,
    val type: Int,
)
