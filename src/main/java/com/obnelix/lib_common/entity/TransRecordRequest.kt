/*
 * Paged transaction record query by merchant code and goods type.
 */
package com.obnelix.lib_common.entity

data class TransRecordRequest(
    val pageNo: Int,
    val pageSize: Int,
    val merchantCode: String,
    val goodsType: Int,
)
