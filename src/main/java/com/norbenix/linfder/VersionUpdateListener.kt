package com.norbenix.linfder

import com.obnelix.lib_common.dialog.ResultCallback

/**
 * Confirming the main screen's version dialog starts the download; cancel does nothing.
 */
class VersionUpdateListener(val url: String?, val activity: MainActivity) : ResultCallback {
    override fun onResult(any: Any?) {
        activity.versionDialog.startUpdate(url.orEmpty())
    }

    override fun onCancel() {
    }
}
