/*
 * Event payload carrying a single boolean stop flag.
 */
package com.obnelix.lib_common.entity

data class StopVpEvent(
    val stop: Boolean
)
