/*
 * Paged comment query for one media id and media type.
 */
package com.obnelix.lib_common.entity

data class CommentRequest(
    val mediaType: Int,
    val pageSize: Int,
    val mediaId: String,
    val pageNo: Int,
)
