/*
 * Report body: reporter and reported mobiles, type, living id, text and role.
 */
package com.obnelix.lib_common.entity

data class PostReportRequest(
    val mobile: String,
    val reportedMobile: String,
    val reportType: String?,
    val livingId: String,
    val reportContent: String?,
    val roleType: Int,
)
