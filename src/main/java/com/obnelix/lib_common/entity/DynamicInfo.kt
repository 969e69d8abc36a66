package com.obnelix.lib_common.entity

import java.io.Serializable

/**
 * A post of the square: classify 1 is an activity post; type 0 pictures, 1 a video.
 */
data class DynamicInfo(
    val classify: Int,
    val type: Int,
) : Serializable
