/*
 * Request value holding two int fields, history and type, passed together.
 */
package com.obnelix.lib_common.entity

data class VideoHistoryRequest(
    val history: Int,
    val type: Int,
)
