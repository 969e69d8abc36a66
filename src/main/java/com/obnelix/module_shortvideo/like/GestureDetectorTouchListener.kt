/*
 * Forwards each touch event to the given gesture detector and always returns true, so the view's
 * onTouchEvent is skipped.
 */
package com.obnelix.module_shortvideo.like

import android.view.MotionEvent
import android.view.View
import androidx.core.view.GestureDetectorCompat

class GestureDetectorTouchListener(private val gestureDetector: GestureDetectorCompat) :
    View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(event)
        return true
    }
}
