/*
 * Carries paging values, a begin and end string, and a balance type that defaults to 1 when not
 * given.
 */
package com.obnelix.lib_common.entity

data class IncomeDetailRequest(
    val pageNo: Int,
    val pageSize: Int,
    val begin: String,
    val end: String ,
    val balanceType: Int = 1
)
