/*
 * Request body that pairs a mobile number with its verification code.
 */
package com.obnelix.lib_common.entity

data class BindPhoneRequest(
    val mobile: String,
    val code: String,
)
