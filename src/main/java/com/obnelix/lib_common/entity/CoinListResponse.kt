/*
 * Holds one coin transaction record; its amount and creation time are kept as unparsed strings.
 */
package com.obnelix.lib_common.entity

data class CoinListResponse(
    val balanceType: Int,
    val recordNo: String,
    val transactionType: Int,
    val createTime: String,
    val transactionAmount: String,
    val userId: String,
    val categoryName: String,
    val category: Int
)
