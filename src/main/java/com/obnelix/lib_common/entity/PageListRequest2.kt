/*
 * Paging parameters, with the number and size sent as strings.
 */
package com.obnelix.lib_common.entity

data class PageListRequest2(
    val pageNo: String,
    val pageSize: String,
)
