/*
 * Selectable option with a title and a mutable checked flag that starts off.
 */
package com.obnelix.lib_common.entity

data class SpeedResponse(val title: String, var check: Boolean = false)
