/*
 * Image paths, a position within them, and a refresh flag.
 */
package com.obnelix.lib_common.entity

data class ScreenEntity(
    val paths: List<String>,
    val position: Int,
    val refresh: Boolean,
)
