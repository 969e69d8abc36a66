/*
 * Pairs a CDN name and line with a mutable time value.
 */
package com.obnelix.lib_common.entity

data class LineResponse(
        val cdnName: String,
        val cdnLine: String,
        var time:Long
)
