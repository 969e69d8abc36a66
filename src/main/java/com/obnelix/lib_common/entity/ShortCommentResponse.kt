/*
 * Page of comments with a next-page flag and a mutable total count kept as text.
 */
package com.obnelix.lib_common.entity

import java.util.ArrayList

data class ShortCommentResponse(
    val hasNext: Boolean,
    var totalElements: String,
    val dataList: ArrayList<CommentResponse>
)
