package com.obnelix.lib_utils.event

import androidx.annotation.Keep

/**
 * Delete active event
 *
 * @property id 动态id
 */
@Keep
data class DeleteActiveEvent(
    val id: Int
)
