/*
 * Event pairing a comment count with the id of its video.
 */
package com.obnelix.lib_utils.event

import androidx.annotation.Keep

@Keep
data class CommentEvent(
    val num: Int,
    val videoId: String
)
