/*
 * Request body with the mobile number an SMS goes to.
 */
package com.obnelix.lib_common.entity

data class SendSmsRequest(
    val mobile: String,
)
