package androidx.camera.view

import android.view.MotionEvent
import app.feature.module_comic.DelayedTapListener

/**
 * Runnable posted to the main thread by a delayed tap; kind 1 hands the tap to
 * DelayedTapListener.handleSingleTap.
 */
class DelayedTapRunnable(val target: Any, val event: MotionEvent, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> (target as DelayedTapListener).handleSingleTap(event)
        }
    }
}
