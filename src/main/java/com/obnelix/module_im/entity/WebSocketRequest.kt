package com.obnelix.module_im.entity

/**
 * A chat frame sent on the socket: event ROOM_CHAT or PRIVATE_CHAT.
 */
data class WebSocketRequest(
    val event: String,
    val data: Data,
    val time: Long,
) {
    data class Data(
        val chatType: Int,
        val cls: String,
        val content: String?,
        val dialogueId: String,
        val id: Int,
        val chatId: String,
        val sentMemberId: String,
        val sentMemberInfoStr: String,
        val sentVipLevel: String,
        val recvMemberId: String?,
    )
}
