/*
 * Gesture callbacks for one tab view: a single tap selects the tab through performClick, and a
 * double tap posts an EventBus event chosen by the tab's index.
 */
package com.obnelix.module_shortvideo.like

import org.greenrobot.eventbus.EventBus
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.obnelix.lib_utils.event.LongSearchVideoEvent
import com.obnelix.lib_utils.event.ShortSearchVideoEvent
import com.google.android.material.tabs.TabLayout

class TabGestureListener(private val tabView: View, private val tabIndex: Int) :
    GestureDetector.SimpleOnGestureListener() {

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        // This is needed because the touch listener consumes every event, so the tab's own click
        // handling never sees them.
        tabView.performClick()
        return true
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        // Handle double tap
        tabView as TabLayout.TabView
        // Index 0 posts LongSearchVideoEvent; every other index posts ShortSearchVideoEvent.
        if (tabIndex == 0) {
            EventBus.getDefault().post(LongSearchVideoEvent())
        } else {
            EventBus.getDefault().post(ShortSearchVideoEvent())
        }

        return true
    }
}
