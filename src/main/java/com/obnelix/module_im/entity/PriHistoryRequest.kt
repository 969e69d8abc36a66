/*
 * Carries two member ids plus the page number and size to request.
 */
package com.obnelix.module_im.entity

data class PriHistoryRequest(
    val sendMemberId: String,
    val receiveMemberId: String,
    val currentPage: Int,
    val pageSize: Int,
)
