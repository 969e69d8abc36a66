/*
 * Immutable request wrapping one task code string, with value-based equals and hashCode.
 */
package com.obnelix.lib_common.entity

data class TaskBodyRequest(
    val taskCode: String
)
