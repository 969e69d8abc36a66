/*
 * Request object carrying a single prize type value.
 */
package com.obnelix.lib_common.entity

data class PrizeRankRequest(
    val prizeType: Int,
)
