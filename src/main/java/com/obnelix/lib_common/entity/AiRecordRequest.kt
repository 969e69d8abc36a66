/*
 * Paging request; aiStatus must be passed but may be null, and the last three filters default to
 * null.
 */
package com.obnelix.lib_common.entity

data class AiRecordRequest(
    val pageNo: Int,
    val pageSize: Int,
    val aiStatus: Int?,
    val aiType: Int? = null,
    val categoryName: String? = null,
    val sortRule: Int? = null
)
