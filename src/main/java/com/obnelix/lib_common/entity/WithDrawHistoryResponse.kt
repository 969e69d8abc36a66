package com.obnelix.lib_common.entity

/**
 * A withdrawal; status 2 is money in, else out.
 */
data class WithDrawHistoryResponse(
    val amount: String,
    val status: Int,
    val updateTime: String,
)
