package app.a.module_comic.fragment

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

/**
 * A single tap on a tab view selects the tab (the touch listener consumes the touch itself).
 */
class TabSingleTapListener(val view: View, val position: Int) : GestureDetector.SimpleOnGestureListener() {
    override fun onSingleTapUp(e: MotionEvent): Boolean {
        view.performClick()
        return true
    }
}
