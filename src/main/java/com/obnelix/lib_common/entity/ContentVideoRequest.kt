/*
 * A video's URL, cover and duration, as sent within a post.
 */
package com.obnelix.lib_common.entity

data class ContentVideoRequest(
    val videoUrl: String,
    val videoCover: String,
    val duration: Long,
)
