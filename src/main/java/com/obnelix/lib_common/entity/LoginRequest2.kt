package com.obnelix.lib_common.entity

/**
 * Login body of an automatic login; its JSON is RSA-encrypted into LoginRequests.
 */
data class LoginRequest2(
    val androidId: String,
    val iv: String?,
    val signature: String,
)
