/*
 * Holds a reward's gold coins, target user and tips, all as strings.
 */
package com.obnelix.lib_common.entity

data class RewardRequest(
    val goldCoins:String,
    val targetUserId:String,
    val tips:String
)
