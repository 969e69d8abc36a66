package com.obnelix.lib_common.entity

/**
 * A page of a list; param carries the filter of the list, if any.
 */
data class PageListRequest<out T>(
    val pageNo: String,
    val pageSize: String,
    val param: T? = null,
)
