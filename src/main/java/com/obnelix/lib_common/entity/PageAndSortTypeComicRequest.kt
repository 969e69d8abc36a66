/*
 * Comic page query sorted by orderByField and capped by maxComicCount, with an optional category,
 * type and status.
 */
package com.obnelix.lib_common.entity

data class PageAndSortTypeComicRequest(
    val pageNo: Int,
    val pageSize: Int,
    val maxComicCount: Int,
    val orderByField: String,
    val secondCategoryId: Int?,
    val type: String?,
    val status: Int?,
)
