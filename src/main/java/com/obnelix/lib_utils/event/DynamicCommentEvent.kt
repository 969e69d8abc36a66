package com.obnelix.lib_utils.event

import androidx.annotation.Keep

/**
 * Dynamic comment event
 *
 * @property num 评论数量
 * @property dynamicId 动态id
 */
@Keep
data class DynamicCommentEvent(
    val num: Int,
    val dynamicId: String
)
