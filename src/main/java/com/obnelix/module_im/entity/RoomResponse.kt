package com.obnelix.module_im.entity

/**
 * A chat room of the room list, with its last message (lastMessageType 1 is text).
 */
data class RoomResponse(
    val roomId: String,
    val dialogueId: String,
    val roomName: String,
    val roomAvatar: String?,
    val lastMessage: String?,
    val lastMessageType: Int,
)
