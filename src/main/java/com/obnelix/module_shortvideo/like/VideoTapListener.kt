/*
 * Turns taps on a tab view into actions: a single tap-up is passed on as the view's own click, and
 * a double tap posts a search event on the default EventBus, with the type picking which event.
 */
package com.obnelix.module_shortvideo.like

import org.greenrobot.eventbus.EventBus

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

import com.obnelix.lib_utils.event.LongSearchVideoEvent
import com.obnelix.lib_utils.event.ShortSearchVideoEvent
import com.google.android.material.tabs.TabLayout

class VideoTapListener(val view:View, val type:Int): GestureDetector.SimpleOnGestureListener() {
    override fun onSingleTapUp(e: MotionEvent): Boolean {
        view.performClick()
        return true
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        // The view must be a TabLayout.TabView; any other view makes this cast throw before an
        // event is posted.
        view as TabLayout.TabView
        // Double tap on the tab asks the matching list to search again
        if (type==0)
            EventBus.getDefault().post(LongSearchVideoEvent());
        else
            EventBus.getDefault().post(ShortSearchVideoEvent());
        return true
    }
}
