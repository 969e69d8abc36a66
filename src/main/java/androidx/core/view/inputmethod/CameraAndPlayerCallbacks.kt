/*
 * Gathers five unrelated callbacks into one object, so a single instance can be registered as a
 * camera callback, a player event, a video-completion listener, a tab configuration strategy or a
 * pick-dialog listener. The caller must pass a target that matches the interface it registers the
 * instance under: a camera activity, a DeviceInfo, the video detail activity, a title source or
 * the post-showing activity. A target of the wrong type fails only when that callback is invoked.
 * The two tab layouts share one method, and kind chooses between them.
 */
package androidx.core.view.inputmethod

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.view.GestureDetectorCompat
import app.callback.Callback
import cn.jzvd.Jzvd
import com.obnelix.lib_common.entity.MediaLabelResponse
import com.obnelix.lib_common.canWatchVideo
import com.obnelix.lib_common.disableTabTooltip
import com.obnelix.lib_jzvideo.custom.JzvdStdCustom
import com.obnelix.module_main.VideoCameraActivity
import com.obnelix.module_main.active.SendActiveShowActivity
import com.obnelix.module_shortvideo.databinding.ActivityVideoDetailBinding
import com.obnelix.module_shortvideo.detail.VideoDetailActivity
import com.obnelix.module_shortvideo.up.UpAllActivity
import com.obnelix.module_shortvideo.video.TabDoubleTapListener
import app.feature.module_comic.GestureForwardTouchListener as TabTouchListener
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.DeviceInfo
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dialog.ClickRegistry
import com.google.android.exoplayer2.util.ListenerSet

/**
 * Each interface method casts [target] to the type it needs. [kind] is read only by onConfigureTab.
 */
class CameraAndPlayerCallbacks(@JvmField val target: Any?, @JvmField val kind: Int) :
    Callback,
    ListenerSet.Event<Any>,
    JzvdStdCustom.OnCompleteListener,
    TabLayoutMediator.TabConfigurationStrategy, ClickRegistry.OnPickListener {

    /**
     * Called when the camera callback finishes, and shows a short toast with the camera activity
     * as its context.
     */
    override fun onDone() {
        val instance = target as VideoCameraActivity
        Toast.makeText(instance, "Right", Toast.LENGTH_SHORT).show()
    }

    /**
     * Used as a ListenerSet event: each registered listener t is cast to Player.Listener and given
     * the DeviceInfo held in target, so a listener of any other type throws.
     */
    override fun invoke(t: Any) {
        val owner = target as DeviceInfo
        (t as Player.Listener).onDeviceInfoChanged(owner)
    }

    /**
     * Runs when the custom player reports the end of playback. It stops playback, shows the retry
     * overlay and marks the activity paused, then checks whether the current item may still be
     * watched.
     */
    override fun onComplete() {
        val activity = target as VideoDetailActivity
        // All players are released before the retry view is shown.
        Jzvd.releaseAllVideos()

        // The binding is cast to the video detail binding to reach the player's retry layout, and
        // isPaused is set in the same block.
        with(activity.binding as ActivityVideoDetailBinding) {
            player.rl_retry.visibility = View.VISIBLE
            activity.isPaused = true
        }
        // An invalid item also gets the no-time dialog and a refreshed pay hint.
        if (!canWatchVideo(activity.videoItem)) {
            activity.showNoTimeDialog()
            activity.updatePayHint(activity.videoItem)
        }
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // With kind 4, titles come from UpAllActivity. Otherwise target is the label list, and
        // position indexes it directly.
        if (kind == 4) {
            val viewModel = target as UpAllActivity
            tab.text = viewModel.tabTitles[position]
            disableTabTooltip(tab)
        } else {
            val viewModel = target as List<MediaLabelResponse>
            tab.text = viewModel[position].secondCategoryName
            disableTabTooltip(tab)
            // Only label tabs get a gesture detector. Touches on the tab view pass through it to
            // TabDoubleTapListener, which receives the label list and this position;
            // setOnTouchListener replaces any earlier touch listener.
            val tabViewChild = tab.view
            val listener = TabDoubleTapListener(tabViewChild, viewModel, position)
            val gestureDetector = GestureDetectorCompat(tabViewChild.context, listener)
            val touchListener = TabTouchListener(gestureDetector)
            tabViewChild.setOnTouchListener(touchListener)
        }
    }

    /**
     * Hands the picked option and its data to the post-showing activity's static handler, so
     * target must be that activity.
     */
    override fun onOptionPicked(option: Int, data: String?) {
        SendActiveShowActivity.onPickDialogSelected(target as SendActiveShowActivity, option, data)
    }
}
