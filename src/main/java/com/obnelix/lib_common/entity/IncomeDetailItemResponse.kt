/*
 * Holds one income transaction record, and createTime defaults to "" when it is not given.
 */
package com.obnelix.lib_common.entity

data class IncomeDetailItemResponse(
    val userId: String,
    val category: Int,
    val transactionType: Int,
    val balanceType: Int,
    val transactionAmount: String,
    val createTime: String = "",
)
