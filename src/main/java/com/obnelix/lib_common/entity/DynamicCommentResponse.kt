/*
 * Response that carries only the comment count of a post.
 */
package com.obnelix.lib_common.entity

data class DynamicCommentResponse(
    val commentNum: Int,
)
