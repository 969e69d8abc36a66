package com.obnelix.lib_utils.event

import androidx.annotation.Keep

/**
 * Compress status event
 *
 * @property status 状态
 * @property progress 压缩进度
 */
@Keep
data class CompressStatusEvent(
    val status: Int,
    val cover: String = "",
    val progress: Int = 0
)
