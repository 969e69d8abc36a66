/*
 * Comment body for a media item; ext and parentId may be null.
 */
package com.obnelix.lib_common.entity

data class PostCommentRequest(
    val mediaId: String,
    val content: String,
    val ext: String?,
    val parentId: String?,
    val mediaType: Int,
)
