/*
 * Carries a category level and parent id; paging values default to null.
 */
package com.obnelix.lib_common.entity

data class MediaListAllByParentIdRequest(
    val categoryLevel: Int,
    val parentId: String?,
    val pageNo: Int? = null,
    val pageSize: Int? = null
)
