/*
 * Immutable event carrying an activity id, a joined flag defaulting to false, and a status code.
 */
package com.obnelix.lib_utils.event

import androidx.annotation.Keep

@Keep
data class ActiveStatusEvent(
    val id: Int,
    val joined: Boolean = false,
    // 活动状态
    val activityStatus: Int
)
