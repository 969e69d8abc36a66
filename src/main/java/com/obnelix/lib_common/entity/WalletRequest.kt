/*
 * Paging request carrying pageSize and pageNo; isIncome stays null unless the caller sets it.
 */
package com.obnelix.lib_common.entity

data class WalletRequest(
    val pageSize: Int,
    val pageNo: Int,
    val isIncome: Int? = null,
)
