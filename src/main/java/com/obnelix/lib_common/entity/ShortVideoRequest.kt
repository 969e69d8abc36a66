/*
 * Paged search query for short videos, defaulting to media type 1, page 1 and ten items.
 */
package com.obnelix.lib_common.entity

data class ShortVideoRequest constructor(
    val searchKeyword: String?,
    val mediaType: Int = 1,
    val pageNo: Int = 1,//页码
    val pageSize: Int = 10//每页条数
)
