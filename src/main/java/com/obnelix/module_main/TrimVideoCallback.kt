/*
 * Gets VideoProcessor results for one output path. Failure dismisses the loading dialog and shows
 * a short toast on the calling thread. Success and progress each post a runnable with
 * runOnUiThread.
 */
package com.obnelix.module_main

import androidx.constraintlayout.motion.widget.OOOO
import android.widget.Toast

import loading.LoadingDialog
import processing.VideoProcessor

class TrimVideoCallback(
    val activity: TrimVideoActivity,
    val path: String
) :
    VideoProcessor.Callback {
    override fun onSuccess() {
        activity.runOnUiThread(OOOO(activity, path, 5))
    }

    override fun onFailure(e: Exception) {
        LoadingDialog.dismiss()
        Toast.makeText(activity, "视频处理失败", Toast.LENGTH_SHORT).show()
    }

    override fun onProgress(progress: Double) {
        activity.runOnUiThread(androidx.camera.camera2.internal.O0O0_2.OooO)
    }
}
