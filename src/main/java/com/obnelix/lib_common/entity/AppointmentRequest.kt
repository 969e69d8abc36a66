/*
 * Paged appointment query; mediaType and positionCode stay null when unset.
 */
package com.obnelix.lib_common.entity

data class AppointmentRequest(
    val mediaType: Int? = null,
    val pageNo: Int,
    val pageSize: Int,
    val positionCode: String? = null,
)
