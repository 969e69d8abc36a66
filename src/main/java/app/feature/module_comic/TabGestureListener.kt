/*
 * Gives a tab double-tap and single-tap behavior: a double tap posts a ScrollVideoEvent carrying
 * that tab's title, and a single tap is passed on as a normal click.
 */
package app.feature.module_comic

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.obnelix.lib_utils.event.ScrollVideoEvent
import com.google.android.material.tabs.TabLayout
import org.greenrobot.eventbus.EventBus

/**
 * GestureDetector.SimpleOnGestureListener 实现
 * Tab 双击时发送滚动事件，单击时转发点击
 */
class TabGestureListener(val tabView: View, val tabList: ArrayList<*>, val tabIndex: Int) :
    GestureDetector.SimpleOnGestureListener() {

    override fun onDoubleTap(e: MotionEvent): Boolean {
        val actualTabView = tabView as TabLayout.TabView
        // The element at tabIndex must be a String, or the cast throws.
        EventBus.getDefault().post(ScrollVideoEvent(tabList[tabIndex] as String))
        return true
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        tabView.performClick()
        return true
    }
}
