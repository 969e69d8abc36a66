/*
 * Profile edit payload of avatar URL, signature and nickname, each of which may be null.
 */
package com.obnelix.lib_common.entity

data class UpdateUserInfoRequest(
    val headUrl: String?,
    val signature: String?,
    val nickName: String?
)
