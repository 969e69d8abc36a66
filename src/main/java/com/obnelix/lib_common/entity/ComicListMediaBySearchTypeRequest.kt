/*
 * Pages comics of one type, optionally narrowed by a nullable search type.
 */
package com.obnelix.lib_common.entity

data class ComicListMediaBySearchTypeRequest(
    val pageNo: Int,
    val pageSize: Int,
    val comicType: Int,
    val searchType: String?
)
