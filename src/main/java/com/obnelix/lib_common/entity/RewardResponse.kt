/*
 * Holds a reward result's id, paid coins, user and update time as strings.
 */
package com.obnelix.lib_common.entity

data class RewardResponse(
    val id:String,
    val payCoins:String,
    val updateTime:String,
    val userId:String,
)
