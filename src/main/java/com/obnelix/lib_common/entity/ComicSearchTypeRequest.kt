/*
 * Pages media of one type, filtered by an optional search keyword.
 */
package com.obnelix.lib_common.entity

data class ComicSearchTypeRequest(
    val pageNo: Int,
    val pageSize: Int,
    val mediaType: Int,
    val searchKeyword: String?,
)
