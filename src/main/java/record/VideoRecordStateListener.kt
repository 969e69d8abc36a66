package record

import android.util.Log
import app.callback.PlayerCallback

/**
 * Record state hooks of the camera view: start, end (with the length in ms) and cancel.
 */
class VideoRecordStateListener : PlayerCallback {
    override fun onStart() {
        Log.d(TAG, "record start")
    }

    override fun onSeek(millis: Long) {
        Log.d(TAG, "record end: $millis ms")
    }

    override fun onStop() {
        Log.d(TAG, "record cancel")
    }

    companion object {
        private const val TAG = "VideoRecord"
    }
}
