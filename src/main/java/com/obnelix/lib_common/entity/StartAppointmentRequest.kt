/*
 * Request body with an actor id, an agent id, the user's contact and an integer buyWay.
 */
package com.obnelix.lib_common.entity

data class StartAppointmentRequest(
    val actorId: String,
    val agentId: String,
    val userContact: String,
    val buyWay: Int
)
