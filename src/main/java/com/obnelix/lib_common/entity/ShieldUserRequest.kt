/*
 * Request body pairing a shield id with a boolean status and an integer type.
 */
package com.obnelix.lib_common.entity

data class ShieldUserRequest(
    val shieldId: String,
    val status: Boolean,
    val type: Int
)
