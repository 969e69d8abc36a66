package com.obnelix.lib_common.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * A frame of the chat socket.
 */
data class WebSocketResponse(
    val code: Int,
    val msg: String?,
    val data: Data?,
) {
    /**
     * A chat message; itemType 1 is text, 2 an image whose content is its path.
     */
    data class Data(
        val messageId: String,
        val chatType: Int,
        val chatId: String?,
        val dialogueId: String?,
        val content: String,
        val sentMemberId: String,
        val sentMemberInfo: String,
        val recvMemberId: String?,
        val sentTime: Long,
        var width: Int,
        var height: Int,
        override val itemType: Int,
    ) : MultiItemEntity {

        data class SentMemberInfo(
            val memberId: String,
            val nickName: String,
            val avatar: String,
            val vipLevel: Int,
        )
    }
}
