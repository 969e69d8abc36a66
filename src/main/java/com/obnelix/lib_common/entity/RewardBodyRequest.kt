/*
 * Names the reward receiver; coins and referId default to null when left out.
 */
package com.obnelix.lib_common.entity

data class RewardBodyRequest(
    val toUserId:String,
    val coins:String?=null,
    val referId:String?=null,
)
