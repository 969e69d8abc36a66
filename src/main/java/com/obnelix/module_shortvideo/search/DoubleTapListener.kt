/*
 * Turns gestures on a tab view into actions: a double tap posts one of three EventBus events,
 * chosen by type, and a single tap is passed on as a normal click.
 */
package com.obnelix.module_shortvideo.search

import org.greenrobot.eventbus.EventBus
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.obnelix.lib_utils.event.LongSearchVideoEvent
import com.obnelix.lib_utils.event.ScrollBaoEvent
import com.obnelix.lib_utils.event.ShortSearchVideoEvent
import com.google.android.material.tabs.TabLayout

class DoubleTapListener(val view: View, val type: Int) :
    GestureDetector.SimpleOnGestureListener() {
    override fun onDoubleTap(e: MotionEvent): Boolean {
        val tabView = view as TabLayout.TabView
        // Any type other than 0, 1 or 2 posts nothing, but the double tap is still consumed.
        when (type) {
            0 -> EventBus.getDefault().post(LongSearchVideoEvent())
            1 -> EventBus.getDefault().post(ShortSearchVideoEvent())
            2 -> EventBus.getDefault().post(ScrollBaoEvent(2, true))
        }
        return true
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        view.performClick()
        return true
    }
}
