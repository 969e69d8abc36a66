package com.obnelix.lib_utils.event

import androidx.annotation.Keep

/**
 * Dynamic delete event
 *
 * @property dynamicId 动态id
 */
@Keep
data class DynamicDeleteEvent(
    val dynamicId: String
)
