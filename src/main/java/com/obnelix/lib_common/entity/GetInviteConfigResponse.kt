/*
 * Holds five read-only, non-null values: merchantAcct, configCode, inviteNum, giveNum and
 * giveType.
 */
package com.obnelix.lib_common.entity

data class GetInviteConfigResponse(
        val merchantAcct: String,
        val configCode: String,
        val inviteNum: Int,
        val giveNum: Int,
        val giveType: String
)
