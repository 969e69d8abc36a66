/*
 * Wraps one VersionResponse, held in the field named url, as a single value.
 */
package com.obnelix.lib_common.entity

data class VersionEvent(
    val url: VersionResponse,
)
