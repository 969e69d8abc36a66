package com.obnelix.lib_common.entity

/**
 * readStatus 2: a feedback reply not yet read.
 */
data class UnReadResponse(
    val readStatus: Int,
)
