package com.obnelix.module_shortvideo.video

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.obnelix.lib_common.entity.MediaLabelResponse
import com.obnelix.lib_utils.event.ScrollVideoEvent
import org.greenrobot.eventbus.EventBus

/**
 * Video category tab: a double tap scrolls that category's list to the top, a single tap selects.
 */
class TabDoubleTapListener(val tabView: View, val labels: List<MediaLabelResponse>, val position: Int) :
    GestureDetector.SimpleOnGestureListener() {

    override fun onDoubleTap(e: MotionEvent): Boolean {
        EventBus.getDefault().post(ScrollVideoEvent(labels[position].secondCategoryName))
        return true
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        tabView.performClick()
        return true
    }
}
