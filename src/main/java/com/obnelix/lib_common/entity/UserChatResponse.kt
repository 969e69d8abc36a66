/*
 * The roomUrl, csUrl and wsUrl strings returned for chat.
 */
package com.obnelix.lib_common.entity

data class UserChatResponse(
    val roomUrl: String,
    val csUrl: String,
    val wsUrl: String,
)
