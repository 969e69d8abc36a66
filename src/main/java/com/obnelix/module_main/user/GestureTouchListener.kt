/*
 * Passes each touch to a gesture detector and returns true, so the view's own onTouchEvent is
 * never reached.
 */
package com.obnelix.module_main.user

import android.view.MotionEvent
import android.view.View
import androidx.core.view.GestureDetectorCompat

class GestureTouchListener(val gestureDetector: GestureDetectorCompat) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(event)
        return true
    }
}
