/*
 * Paged message query; type is a string that selects the message kind.
 */
package com.obnelix.lib_common.entity

data class MessageRequest(
    val pageNo: Int,
    val pageSize: Int,
    val type: String,
)
