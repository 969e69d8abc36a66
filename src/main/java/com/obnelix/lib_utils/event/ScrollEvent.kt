package com.obnelix.lib_utils.event

import androidx.annotation.Keep

/**
 * Scroll event
 *
 * @property index 需要切换到的页面
 * @property isUserCenter 是否是用户主页传的的event true 是  false 不是
 */
@Keep
data class ScrollEvent(
    val index: Int,
    val isUserCenter: Boolean = false
)
