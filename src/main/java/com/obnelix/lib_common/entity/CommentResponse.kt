package com.obnelix.lib_common.entity

/**
 * A comment and its replies, newest first.
 */
data class CommentResponse(
    val commentId: String,
    val rootCommentId: String,
    val content: String,
    val userAcct: String,
    val createTime: String,
    val mediaId: String,
    val parentId: String,
    val child: MutableList<CommentResponse>,
    val userInfoPo: IUserInfo,
)
