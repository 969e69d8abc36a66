package com.obnelix.lib_common.entity

//邀请的收益
data class InviteEarningResponse(val todayIncome: String, val currentRate: String,val inviteCode:String,
                                 val inviteUrl:String,val allMember:String,val allIncome:String,val yesterdayIncome:String)
