/*
 * Holds one user's coin and balance figures (in, out and total) for one countDate, all kept as
 * strings.
 */
package com.obnelix.lib_common.entity

data class IncomeRecordResponse(
    val userId: String,
    val countDate: String,
    val coinIn: String,
    val coinOut: String,
    val coinTotal: String,
    val balanceIn: String,
    val balanceOut: String,
    val balanceTotal: String
)
