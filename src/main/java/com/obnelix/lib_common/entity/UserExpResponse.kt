/*
 * A level, the current experience and the level's end value.
 */
package com.obnelix.lib_common.entity

data class UserExpResponse(
    val level: Int,
    val currentExp: Int,
    val end: Int,
)
