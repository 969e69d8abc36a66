/*
 * Each double tap posts a new PaScrollTopEvent to the default EventBus; tap ups click the tab
 * itself.
 */
package app.rive.runtime.module_pa

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.obnelix.lib_common.entity.MediaLabelResponse
import com.obnelix.lib_utils.event.PaScrollTopEvent
import org.greenrobot.eventbus.EventBus

/**
 * 约会 Tab：双击当前页回到顶部（PaFragment 转给当前页），单击照常切换
 */
class TabTouchDetector(val tabView: View, val labels: List<MediaLabelResponse>, val position: Int) :
    GestureDetector.SimpleOnGestureListener() {

    override fun onDoubleTap(e: MotionEvent): Boolean {
        EventBus.getDefault().post(PaScrollTopEvent())
        return true
    }

    /**
     * GestureDetector calls this on the first tap of a double tap too, so a double tap also clicks
     * the tab once.
     */
    override fun onSingleTapUp(e: MotionEvent): Boolean {
        tabView.performClick()
        return true
    }
}
