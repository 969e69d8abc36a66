/*
 * Gesture callbacks for a tab view: a single tap becomes a normal click, and a double tap posts an
 * EventBus scroll event chosen by type.
 */
package com.obnelix.module_main.user

import org.greenrobot.eventbus.EventBus
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.obnelix.lib_utils.event.ScrollBaoEvent
import com.obnelix.lib_utils.event.ScrollEvent
import com.google.android.material.tabs.TabLayout

class ViewTapListener(val view: View,val type: Int) : GestureDetector.SimpleOnGestureListener() {
    /**
     * 单击
     */
    override fun onSingleTapUp(e: MotionEvent): Boolean {
        view.performClick()
        return true //返回true表示消耗该事件，不再向下分发
    }

    /**
     * 双击
     */
    override fun onDoubleTap(e: MotionEvent): Boolean {
        (view as TabLayout.TabView).run {
            // The view must be a TabLayout.TabView, or the cast above throws. Type 0 posts
            // ScrollBaoEvent(2, true), type 2 posts ScrollEvent(1, true), and any other type posts
            // nothing.
            when(type){
                0-> EventBus.getDefault().post(ScrollBaoEvent(2, true))
                2-> EventBus.getDefault().post(ScrollEvent(1, true))
            }
        }
        return true
    }
}
