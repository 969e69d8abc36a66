/*
 * Like request body that carries only the media type integer.
 */
package com.obnelix.lib_common.entity

data class PostVideoLikeRequest(
    val mediaType: Int,
)
