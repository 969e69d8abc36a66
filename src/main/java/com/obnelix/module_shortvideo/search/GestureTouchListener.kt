/*
 * Feeds every touch to the gesture detector and always consumes it, so the view's own touch
 * handling never runs.
 */
package com.obnelix.module_shortvideo.search

import android.view.MotionEvent
import android.view.View
import androidx.core.view.GestureDetectorCompat

class GestureTouchListener(
    val gestureDetector: GestureDetectorCompat
) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(event) // 委托给手势检测器
        return true
    }
}
