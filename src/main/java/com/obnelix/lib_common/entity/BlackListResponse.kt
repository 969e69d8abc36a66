/*
 * One page of blocked users; hasNext tells whether more pages follow.
 */
package com.obnelix.lib_common.entity

data class BlackListResponse(
    val dataList: List<BlackUserResponse>,
    val hasNext: Boolean,
)
