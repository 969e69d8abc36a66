package com.obnelix.module_mine.wallet

import android.view.MotionEvent
import android.view.View
import androidx.core.view.GestureDetectorCompat

// Forwards every touch to the gesture detector and always consumes it
class GestureTouchListener(@JvmField val gestureDetector: GestureDetectorCompat) :
    View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(event)
        // Returning true skips the view's own onTouchEvent, so its click and scroll handling never
        // run.
        return true
    }
}
