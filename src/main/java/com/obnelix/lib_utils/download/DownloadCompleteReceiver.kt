/*
 * Listens for download-complete broadcasts and acts only when the broadcast's id matches the id in
 * the shared LongRef: it passes the file built from directory and fileName to the optional
 * callback, then asks AppUtils to install it. The id is read from the ref when the broadcast
 * arrives, so the caller can set it after building the receiver.
 */
package com.obnelix.lib_utils.download

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.AppUtils
import java.io.File
import kotlin.jvm.internal.Ref

class DownloadCompleteReceiver(
    private val downloadIdRef: Ref.LongRef,
    private val directory: File,
    private val fileName: String,
    private val callback: ((file: File) -> Unit)?
) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val completeDownloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
        if (completeDownloadId == downloadIdRef.element) {
            val file = File(directory.absoluteFile, fileName)
            callback?.invoke(file)
            AppUtils.installApp(file)
        }
    }
}
