/*
 * Pairs a mobile number with its code in one request.
 */
package com.obnelix.lib_common.entity

data class FindPhoneRequest(
    val mobile: String,
    val code: String,
)
