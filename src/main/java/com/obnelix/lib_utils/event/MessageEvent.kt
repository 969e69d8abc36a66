package com.obnelix.lib_utils.event

import androidx.annotation.Keep

/**
 * A coded app-wide event; value is what the code carries.
 */
@Keep
data class MessageEvent(
    val code: Int,
    val value: Any? = null
)
