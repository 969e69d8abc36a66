package com.obnelix.lib_utils.event

import androidx.annotation.Keep

/**
 * Scroll video event
 */
@Keep
data class ScrollVideoEvent(
    val name: String
)
