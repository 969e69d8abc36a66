package com.obnelix.module_shortvideo.like

import OOoo0o.O0OO0_2

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

import com.obnelix.lib_utils.event.LongSearchVideoEvent
import com.obnelix.lib_utils.event.ShortSearchVideoEvent
import com.google.android.material.tabs.TabLayout

/**
 * type 0 selects the long-video search event on double tap; any other value selects the
 * short-video one.
 */
class VideoTapListener(val view:View, val type:Int): GestureDetector.SimpleOnGestureListener() {
    override fun onSingleTapUp(e: MotionEvent): Boolean {
        view.performClick()
        return true
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        // Throws ClassCastException if this listener is attached to anything but a
        // TabLayout.TabView.
        view as TabLayout.TabView
        // Double tap on the tab asks the matching list to search again
        if (type==0)
            O0OO0_2.OOOo().OOo0(LongSearchVideoEvent());
        else
            O0OO0_2.OOOo().OOo0(ShortSearchVideoEvent());
        return true
    }
}
