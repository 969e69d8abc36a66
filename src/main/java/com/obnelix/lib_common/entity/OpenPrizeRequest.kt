/*
 * Draw request naming the prize pool and the prize category.
 */
package com.obnelix.lib_common.entity

data class OpenPrizeRequest(
    val prizePoolId: String,
    val prizeCategory: Int,
)
