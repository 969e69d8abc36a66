package com.obnelix.lib_common.entity

/**
 * A prize drawn; superFlag 1 marks a top prize.
 */
data class OpenPrizeResponse(
    val prizeName: String,
    val prizeType: Int,
    val superFlag: Int,
    val winTimes: Int,
    val userCode: String,
    val nickname: String,
    val createTime: String,
)
