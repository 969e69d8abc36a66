/*
 * One comment message: the sender's id, name, avatar and level, the referred id, the text, an
 * image and the time.
 */
package com.obnelix.lib_common.entity

data class CommentMessage(
    val fromUserId: String,
    val nickname: String,
    val headUrl: String,
    val expLevel: Int,
    val referId: String,
    val contentText: String,
    val contentImg: String,
    val createTime: String,
)
