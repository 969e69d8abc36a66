/*
 * Feeds each touch to the detector but always reports it as consumed, so the view's own
 * onTouchEvent never runs and the detector sees the whole gesture.
 */
package app.feature.module_comic

import android.view.MotionEvent
import android.view.View
import androidx.core.view.GestureDetectorCompat

/**
 * OnTouchListener 实现：将触摸事件转发给 GestureDetectorCompat，返回 true 表示消费事件
 */
class GestureForwardTouchListener(val detector: GestureDetectorCompat) :
    View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        detector.onTouchEvent(event)
        return true
    }
}
