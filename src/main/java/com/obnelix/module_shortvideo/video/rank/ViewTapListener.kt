/*
 * Maps gestures on one view: a single tap performs that view's click, and a double tap is consumed
 * without a click.
 */
package com.obnelix.module_shortvideo.video.rank

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.google.android.material.tabs.TabLayout

/**
 * desc   : 手势监听类
 * view必须是一个带tap的view 如TabView
 */
class ViewTapListener(private val view: View) : GestureDetector.SimpleOnGestureListener() {

    /**
     * The cast throws if view is not a TabLayout.TabView.
     */
    override fun onDoubleTap(event: MotionEvent): Boolean {
        (view as TabLayout.TabView).run {
        }
        return true
    }

    override fun onSingleTapUp(event: MotionEvent): Boolean {
        view.performClick()
        return true
    }

}
