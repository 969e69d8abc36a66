/*
 * The page number and page size of a paged query, as ints.
 */
package com.obnelix.lib_common.entity

data class PageDataRequest(
    val pageNo: Int,
    val pageSize: Int,
)
