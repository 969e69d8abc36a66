/*
 * Fetches the comment repository, discards it, and throws NullPointerException when dialog has not
 * been set.
 */
package com.obnelix.lib_common.dialog

import com.obnelix.lib_common.repository.getCommentRepository
import java.util.Objects

class MoreSettingConfirmCompare {
    var dialog: MoreSettingDialog? = null

    suspend fun onCompare() {
        getCommentRepository()
        Objects.requireNonNull(dialog)
    }
}
