package com.obnelix.module_im.entity

/**
 * The frame that opens a private dialogue on the socket (ESTABLISH_PRIVATE_CHAT_REQ).
 */
data class PriRequest(
    val event: String,
    val data: Data,
    val time: Long,
) {
    data class Data(
        val cls: String,
        val dialogueId: String,
        val id: Int,
        val sentMemberId: String,
        val recvMemberId: String,
    )
}
