package com.obnelix.lib_http

/**
 * Body of every API response: code 0 is success, other codes carry msg.
 */
data class BaseResp<T>(
    val code: Int,
    val msg: String,
    val data: T
)
