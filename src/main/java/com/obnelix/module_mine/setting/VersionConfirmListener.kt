/*
 * When the version dialog is confirmed, starts the dialog's update with the given URL, passing an
 * empty string when the URL is null.
 */
package com.obnelix.module_mine.setting

import com.obnelix.lib_common.dialog.ResultCallback
import com.obnelix.lib_common.dialog.VersionDialog

class VersionConfirmListener(val dialog: VersionDialog, val url: String?) :
    ResultCallback {
    override fun onResult(value: Any?) {
        dialog.startUpdate(url ?: "")
    }

    override fun onCancel() {
    }
}
