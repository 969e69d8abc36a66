/*
 * Pages comics of one type; the four trailing filters are nullable.
 */
package com.obnelix.lib_common.entity

data class ComicRequest(
    val pageNo: Int,
    val pageSize: Int,
    val comicType: Int,
    val orderType: String?,
    val searchType: String?,
    val secondCategoryId: String?,
    val chapterOver: Int?
)
