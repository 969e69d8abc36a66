/*
 * Holds one task entry, plus an image link set after construction.
 */
package com.obnelix.lib_common.entity

import android.text.TextUtils
import com.obnelix.lib_common.resolveUrl

data class TaskResponse(
    val taskCode: String,
    val taskName: String,
    val taskType: Int,
    val isJump: Int,
    val advertiseUrl: String,
    val giveCoins: String,
    var receiveAgain: Boolean
) {


    /**
     * Reads return an empty string when the stored value is empty; otherwise the value is passed
     * through resolveUrl on every read.
     */
    var taskImageUrl = ""
        get() = if (TextUtils.isEmpty(field)) "" else field.resolveUrl()
}
