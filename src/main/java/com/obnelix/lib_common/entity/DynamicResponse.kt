/*
 * One page of dynamic items with a query flag and paging markers.
 */
package com.obnelix.lib_common.entity

data class DynamicResponse(
    var dataList: List<DynamicItem>,
    val querySuccessFlag: Int,
    val hasNext: Boolean,
    val last: Boolean,
)
