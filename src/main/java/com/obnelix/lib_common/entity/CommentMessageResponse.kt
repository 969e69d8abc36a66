package com.obnelix.lib_common.entity

/**
 * A page of comment, like or notice messages.
 */
data class CommentMessageResponse(
    val dataList: List<CommentMessage>,
    val hasNext: Boolean,
)
