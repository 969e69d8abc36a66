/*
 * On onPlay, closes the camera activity with result code 103 and an empty Intent. On onPause,
 * shows a short toast asking for recording permission.
 */
package com.obnelix.module_main

import camera.CameraEventListener

import android.content.Intent
import android.widget.Toast

class RecordPermissionCallback(val activity: VideoCameraActivity) :
    CameraEventListener {
    override fun onPlay() {
        activity.setResult(
            103,
            Intent()
        )
        activity.finish()
    }

    override fun onPause() {
        Toast.makeText(activity, "给点录音权限可以?", Toast.LENGTH_SHORT).show()
    }
}
