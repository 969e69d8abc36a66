/*
 * Media list query: paging and publishStatus, plus nullable filters for category, type, pay,
 * search, order, user and search items.
 */
package com.obnelix.lib_common.entity

data class MediaListRequest(
    val categoryId: String?,
    val mediaType: Int?,
    val pageNo: Int,
    val pageSize: Int,
    val payType: Int?,
    val searchType: String?,
    val orderType: String?,
    val userId: String?,
    val publishStatus: Int,
    val searchItem: List<String>?,
)
