/*
 * Holds one selectable media entry, where only order and check can change after construction.
 */
package com.obnelix.lib_common.dialog

data class SendVideoDialogEntity2(
    var order: String = "",
    var check: Boolean = false,
    val type: Int = 0,
    val duration: Long = 0,
    val path: String = "",
    val cover: String = "",
    val fileName: String = "",
    val isVideo: Boolean = false
)
