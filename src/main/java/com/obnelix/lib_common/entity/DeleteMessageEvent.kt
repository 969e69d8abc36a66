package com.obnelix.lib_common.entity

/**
 * Chat messages deleted, by messageId.
 */
data class DeleteMessageEvent(
    val list: List<String>?,
)
