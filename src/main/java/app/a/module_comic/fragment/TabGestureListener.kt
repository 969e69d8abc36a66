/*
 * Gesture callbacks for one category tab. A double tap posts a ScrollVideoEvent to the default
 * EventBus, carrying the third-level category name of the tab at tabIndex. A single tap is turned
 * into a click on the tab view, so normal tab selection still runs.
 */
package app.a.module_comic.fragment

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.obnelix.lib_common.entity.MediaLabelResponse
import com.obnelix.lib_utils.event.ScrollVideoEvent
import org.greenrobot.eventbus.EventBus

/**
 * 分类 Tab：双击让该分类的列表回到顶部，单击照常切换
 */
class TabGestureListener(val tabView: View, val tabList: List<MediaLabelResponse>, val tabIndex: Int) :
    GestureDetector.SimpleOnGestureListener() {

    override fun onDoubleTap(e: MotionEvent): Boolean {
        EventBus.getDefault().post(ScrollVideoEvent(tabList[tabIndex].thirdCategoryName))
        return true
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        tabView.performClick()
        return true
    }
}
