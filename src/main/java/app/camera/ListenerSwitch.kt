/*
 * Dispatches event-registry, tab-configuration and future-resolver callbacks onto a target cast
 * per branch, covering raw ExoPlayer Metadata, second-level category tabs and lottery rank tabs. A
 * target that doesn't match the branch throws ClassCastException when the callback runs.
 */
package app.camera

import event.ClickRegistry

import app.feature.module_comic.GestureForwardTouchListener as RiveTouchListener
import app.rive.runtime.module_pa.TabTouchDetector

import com.obnelix.lib_common.entity.MediaLabelResponse
import com.obnelix.lib_common.disableTabTooltip
import com.cl.module_lottery.rank.LotteryRankActivity
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import androidx.camera.camera2.interop.Camera2CameraControl
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.view.GestureDetectorCompat

class ListenerSwitch(
    val target: Any,
    val type: Int
) : ClickRegistry.Listener, CallbackToFutureAdapter.Resolver<Any?>,
    TabLayoutMediator.TabConfigurationStrategy {

    /**
     * The when has only an else branch, so every type casts target to Metadata and forwards it to
     * onMetadata.
     */
    override fun invoke(listener: Any) {
        when (type) {
            else -> {
                (target as Metadata).let { metadata ->
                    (listener as Player.Listener).onMetadata(metadata)
                }
            }
        }

    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        when (type) {
            // Type 2 titles the tab from secondCategoryName and routes its touches through a
            // GestureDetectorCompat backed by a TabTouchDetector. Any other type takes plain
            // titles from LotteryRankActivity.tabTitles, with no touch handling.
            2 -> {
                val label = target as List<MediaLabelResponse>

                tab.text = label[position].secondCategoryName
                disableTabTooltip(tab)
                val item = tab.view
                val listener = TabTouchDetector(item, label, position)
                val detector = GestureDetectorCompat(item.context, listener)
                item.setOnTouchListener(RiveTouchListener(detector))
            }
            else -> {
                val activity = target as LotteryRankActivity

                tab.text = activity.tabTitles[position]
                disableTabTooltip(tab)
            }
        }

    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        // Ignores type, so target must always be a Camera2CameraControl.
        return Camera2CameraControl.updateSession(target as Camera2CameraControl, completer)
    }


}
