package com.obnelix.lib_common.entity

/**
 * An order placed: payUrl opens the payment, tradeNo looks the order up.
 */
data class TestPostResponse(
    val tradeNo: String,
    val payUrl: String,
)
