/*
 * Carries the goods id for one exchange market entry.
 */
package com.obnelix.lib_common.entity

data class ExchangeMarket(
    val goodsId: String,
)
