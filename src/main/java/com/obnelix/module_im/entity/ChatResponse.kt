package com.obnelix.module_im.entity

/**
 * The customer-service dialogue; recvMemberInfo is the JSON of its SentMemberInfo.
 */
data class ChatResponse(
    val dialogueId: String,
    val recvMemberId: String,
    val recvMemberInfo: String,
)
