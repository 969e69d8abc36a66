/*
 * Immutable record of one video purchase; coins and time are held as strings.
 */
package com.obnelix.lib_common.entity

data class BuyVideoResponse(
    val id: String,
    val userId: String,
    val payCoins: String,
    val updateTime: String
)
