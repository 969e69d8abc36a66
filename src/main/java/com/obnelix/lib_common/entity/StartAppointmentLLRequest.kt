/*
 * Request body with an actor id, a type code, the user's contact and an integer buyWay.
 */
package com.obnelix.lib_common.entity

data class StartAppointmentLLRequest(
    val actorId: String,
    val typeCode: String,
    val userContact: String,
    val buyWay: Int
)
