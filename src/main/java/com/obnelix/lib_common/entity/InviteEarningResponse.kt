/*
 * Carries invitation earnings; the constructor holds the core totals and the body holds nullable
 * extras that default to null.
 */
package com.obnelix.lib_common.entity

//邀请的收益
data class InviteEarningResponse(val todayIncome: String, val currentRate: String,val inviteCode:String,
                                 val inviteUrl:String,val allMember:String,val allIncome:String,val yesterdayIncome:String) {
    /**
     * Body properties are outside the constructor, so equals, hashCode, toString and copy ignore
     * them, and copy() resets them to null.
     */
    val nickName: String? = null
    val monthEarnings: String? = null
    val lastMonthEarnings: String? = null
    val inviteAmountTotal: String? = null
    val inviteYesMount: String? = null
    val inviteTomorowMount: String? = null
    val inviteSettledMount: String? = null
    val inviteMonthMount: String? = null
    /**
     * This is null when absent, so callers must null-check it before iterating.
     */
    val mineInviteIncomeDetails: List<InvitedUsersResponse>? = null
}
