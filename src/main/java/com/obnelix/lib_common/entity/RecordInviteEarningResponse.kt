/*
 * Holds one invite earning record; every amount, rate and time is kept as a string.
 */
package com.obnelix.lib_common.entity

data class RecordInviteEarningResponse(
    val createdDate:String,
    val payOrderAmount:String,
    val incomMoney:String,
    val payOrderTime:String,
    val payOrderType:String,
    val incomeRate:String,
    val inviteUserCode:String
)
