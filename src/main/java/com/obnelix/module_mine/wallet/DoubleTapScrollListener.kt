/*
 * Turns gestures on a tab view into actions. A single tap is passed on as an ordinary click on the
 * tab, and a double tap posts a ScrollMessageEvent carrying scrollPosition to the default
 * EventBus.
 */
package com.obnelix.module_mine.wallet

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.obnelix.lib_utils.event.ScrollMessageEvent
import com.google.android.material.tabs.TabLayout
import org.greenrobot.eventbus.EventBus

class DoubleTapScrollListener(
    val tabView: View,
    val scrollPosition: Int
) : GestureDetector.SimpleOnGestureListener() {
    /**
     * Returning true marks the tap as handled.
     */
    override fun onSingleTapUp(e: MotionEvent): Boolean {
        tabView.performClick() // 处理单击事件
        return true
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        val view = tabView as TabLayout.TabView
        EventBus.getDefault().post(ScrollMessageEvent(scrollPosition))
        return true
    }
}
