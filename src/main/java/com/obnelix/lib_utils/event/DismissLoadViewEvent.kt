package com.obnelix.lib_utils.event

import androidx.annotation.Keep

/**
 * Dismiss load view event
 * @property fromType 来源页面
 */
@Keep
data class DismissLoadViewEvent(
    val position: Int,
    val fromType: Int,
    val id: String,
    val success: Boolean,
    val msg: String = "",
    val check: Boolean? = false
)
