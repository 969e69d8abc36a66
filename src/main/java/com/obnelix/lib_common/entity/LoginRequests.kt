/*
 * Wrapper whose single data string holds the encrypted login body.
 */
package com.obnelix.lib_common.entity

data class LoginRequests(
    val data: String,
)
