/*
 * Forwards every touch event to the wrapped gesture detector and always returns true, so the
 * touched view consumes the whole gesture itself.
 */
package com.obnelix.module_shortvideo.video.rank

import android.view.MotionEvent
import android.view.View
import androidx.core.view.GestureDetectorCompat

/**
 * desc   : 手势监听实现类
 */
class GestureTouchListener(private val gestureDetector: GestureDetectorCompat) :
    View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(event)
        return true
    }
}
