package com.obnelix.module_im.entity

import com.obnelix.lib_common.entity.WebSocketResponse

/**
 * One page of chat history, newest first.
 */
data class ImResponse(
    val list: List<WebSocketResponse.Data>,
    val data: Data?,
    val total: Int,
) {
    data class Data(
        val dataInfo: List<WebSocketResponse.Data>?,
        val total: Int,
    )
}
