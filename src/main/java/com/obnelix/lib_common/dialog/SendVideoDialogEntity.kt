/*
 * Holds one media tile: check marks a pick, order holds its number as text, and type 1 marks the
 * add tile.
 */
package com.obnelix.lib_common.dialog

import androidx.annotation.Keep

@Keep
data class SendVideoDialogEntity(
    var order: String = "",
    var check: Boolean = false,
    val type: Int = 0,
    val duration: Long = 0L,
    val path: String = "",
    val cover: String = "",
    val fileName: String = "",
    val isVideo: Boolean = false,
)
