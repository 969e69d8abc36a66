/*
 * Fetches the comment repository and requires dialog to be non-null, then posts refreshEvents to
 * the main thread, where the default EventBus is fetched and the dialog is checked again for null.
 */
package com.obnelix.lib_common.dialog

import org.greenrobot.eventbus.EventBus
import android.os.Handler
import android.os.Looper
import com.obnelix.lib_common.repository.getCommentRepository
import java.util.Objects

class MoreSettingDialogCompare {
    var dialog: MoreSettingDialog? = null

    private fun refreshEvents(selectedDialog: MoreSettingDialog?) {
        EventBus.getDefault()
        Objects.requireNonNull(selectedDialog)
    }

    suspend fun onCompare() {
        getCommentRepository()
        Objects.requireNonNull(dialog)
        Handler(Looper.getMainLooper()).post { refreshEvents(dialog) }
    }
}
