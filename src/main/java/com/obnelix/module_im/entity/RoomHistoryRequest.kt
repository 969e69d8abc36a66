/*
 * Carries sender, group and member ids, page number and size, and lastId.
 */
package com.obnelix.module_im.entity

data class RoomHistoryRequest(
    val sendMemberId: String,
    val groupId: String,
    val memberId: String,
    val currentPage: Int,
    val pageSize: Int,
    val lastId: Int,
)
