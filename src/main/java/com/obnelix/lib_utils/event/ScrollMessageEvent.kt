package com.obnelix.lib_utils.event

import androidx.annotation.Keep

/**
 * Scroll event
 *
 * @property index 需要切换到的页面
 */
@Keep
data class ScrollMessageEvent(
    val index: Int
)
