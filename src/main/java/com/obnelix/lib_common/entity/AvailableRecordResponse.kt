package com.obnelix.lib_common.entity

/**
 * A reward of the invitations ready to be taken: giveType "vip" gives days, else coins.
 */
data class AvailableRecordResponse(
    val giveType: String,
    val shouldGetNum: Int,
    val invitedNum: Int,
)
