/*
 * Adapts one owner object to four callback roles: a future resolver, a done callback, a TabLayout
 * tab configurator and a CameraX frame analyzer. Each entry point casts owner to the type its role
 * needs, so an instance works only where its owner matches that role, and a mismatch throws
 * ClassCastException when the callback fires. kind is read only when configuring tabs, where 3
 * selects the user center layout.
 */
package app.camera

import androidx.camera.camera2.interop.Camera2CameraControl
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.view.GestureDetectorCompat
import app.callback.Callback
import com.obnelix.lib_common.disableTabTooltip
import com.obnelix.module_main.VideoCameraActivity
import com.obnelix.module_main.user.GestureTouchListener
import com.obnelix.module_main.user.ViewTapListener
import com.obnelix.module_main.user.V3UserCenterActivity
import com.obnelix.module_shortvideo.search.DoubleTapListener
import com.obnelix.module_shortvideo.search.GestureTouchListener as SearchGestureTouchListener
import com.google.android.exoplayer2.Player
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.king.zxing.DefaultCameraScan

/**
 * Shared callback holder; only the tab configuration depends on [kind].
 */
class ViewActionDispatcher(val owner: Any, val kind: Int) :
    CallbackToFutureAdapter.Resolver<Void>,
    Callback,
    TabLayoutMediator.TabConfigurationStrategy,
    ImageAnalysis.Analyzer {

    /**
     * owner must be a Camera2CameraControl; whatever updateSession returns is what
     * CallbackToFutureAdapter keeps as the future's debug tag.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Void>): Any? {
        val cameraControl = owner as Camera2CameraControl
        return Camera2CameraControl.updateSession(cameraControl, completer)
    }

    override fun onDone() {
        val activity = owner as VideoCameraActivity
        activity.finish()
    }

    /**
     * owner must be a DefaultCameraScan; postValue lets the decoded result reach observers even
     * though analysis runs off the main thread.
     */
    override fun analyze(image: ImageProxy) {
        val runner = owner as DefaultCameraScan
        // A frame is dropped unless analyzeImage is set and resultPending is clear, but it must
        // still be closed.
        if (!runner.analyzeImage || runner.resultPending) {
            image.close()
            return
        }
        // With no analyzer set, nothing is posted and the frame is only closed.
        runner.analyzer?.run {
            val result = decode(image, runner.orientation)
            runner.resultLiveData.postValue(result)
        }
        image.close()
    }

    override fun onConfigureTab(tab: TabLayout.Tab, i: Int) {
        // 3: user center tabs; anything else: search result tabs
        when (kind) {
            3 -> {
                val activity = owner as V3UserCenterActivity
                // i is the tab position, so tabTitles must hold an entry for every tab or indexing
                // throws.
                tab.text = activity.tabTitles[i]
                disableTabTooltip(tab)
                val tabView = tab.view
                val listener = ViewTapListener(tabView, i)
                // Touches on the tab view are routed through a gesture detector whose listener is
                // given this tab's position i.
                val detector = GestureDetectorCompat(tabView.context, listener)
                tabView.setOnTouchListener(GestureTouchListener(detector))
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val titles = owner as ArrayList<String>
                tab.text = titles[i]
                disableTabTooltip(tab)
                val tabView = tab.view
                val listener = DoubleTapListener(tabView, i)
                val detector = GestureDetectorCompat(tabView.context, listener)
                tabView.setOnTouchListener(SearchGestureTouchListener(detector))
            }
        }
    }
}
