/*
 * Pairs an integer type with a video URL; neither field has a default.
 */
package com.obnelix.lib_common.entity

data class MediaInfo(
    val type: Int,
    val videoUrl: String
)
