package com.obnelix.lib_utils.event

import androidx.annotation.Keep

/**
 * Dynamic follow event
 *
 * @property follow 是否关注
 * @property dynamicId 动态id
 */
@Keep
data class DynamicFollowEvent(
    val follow: Boolean,
    val dynamicId: String
)
