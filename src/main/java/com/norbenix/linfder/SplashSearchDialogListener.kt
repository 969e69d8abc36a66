package com.norbenix.linfder

import com.obnelix.lib_common.dialog.ResultCallback

/**
 * Confirming the splash version dialog starts the download; cancel does nothing.
 */
class SplashSearchDialogListener(val url: String?, val activity: SplashActivity) : ResultCallback {
    override fun onResult(any: Any?) {
        activity.versionDialog.startUpdate(url.orEmpty())
    }

    override fun onCancel() {
    }
}
