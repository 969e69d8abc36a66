package com.obnelix.lib_common.entity

/**
 * Login body; its JSON is RSA-encrypted into LoginRequests.
 */
data class LoginRequest(
    val androidId: String,
    val iv: String?,
    val signature: String,
)
