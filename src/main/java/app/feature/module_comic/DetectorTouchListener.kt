/*
 * Forwards each touch to the detector and returns its result, so events the detector leaves
 * unhandled still reach the view's own onTouchEvent; both kind branches act identically.
 */
package app.feature.module_comic

import android.view.MotionEvent
import android.view.View
import androidx.core.view.GestureDetectorCompat

/**
 * View.OnTouchListener 实现：将触摸事件转发给 GestureDetectorCompat
 * kind=0: ComicDetailActivity
 * 其他: ComicFragment
 */
class DetectorTouchListener(
    val detector: GestureDetectorCompat,
    val kind: Int
) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return when (kind) {
            0 -> detector.onTouchEvent(event)
            else -> detector.onTouchEvent(event)
        }
    }
}
