/*
 * Carries one user's free-use count and coin amounts for one AI type.
 */
package com.obnelix.lib_common.entity

data class AIFaceFreeTimesResponse(
    val merchantAcct: String = "",
    val userCode: String = "",
    val aiType: Int = 0,
    val freeTime: Int = 0,
    val coin: Int = 0,
    val downloadVideCoin: Int = 0
)
