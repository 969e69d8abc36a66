/*
 * Pairs a dynamic id with a type string, both immutable.
 */
package com.obnelix.lib_common.entity

data class PutDynamicLikeRequest(
    val dynamicId: String,
    val type: String,
)
