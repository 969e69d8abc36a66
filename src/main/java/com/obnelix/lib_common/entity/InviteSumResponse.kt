package com.obnelix.lib_common.entity

//直推邀请
data class InviteSumResponse(val peopleNumber: String, val dayNumber: String)
