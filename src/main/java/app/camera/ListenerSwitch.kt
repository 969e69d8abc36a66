package app.camera

import app.util2.TimeCalculator
import app.util2.TimeSource
import progress.ProgressListener
import playback.PlaybackState
import event.ClickRegistry

import app.feature.module_comic.GestureForwardTouchListener as RiveTouchListener
import app.rive.runtime.module_pa.TabTouchDetector

import com.obnelix.lib_common.entity.MediaLabelResponse
import com.obnelix.lib_common.disableTabTooltip
import com.obnelix.lib_resource.R
import com.obnelix.module_main.TrimVideoActivity
import com.obnelix.module_main.databinding.ActivityTrimVideoBinding
import com.obnelix.module_main.view.RangeSeekBar
import com.cl.module_lottery.rank.LotteryRankActivity
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import androidx.camera.camera2.interop.Camera2CameraControl
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.constraintlayout.core.state.Interpolator
import androidx.constraintlayout.core.state.Transition
import androidx.core.view.GestureDetectorCompat

/**
 * Same pattern as ListenerDispatcher: type picks the branch and the class target is cast to.
 * Callbacks with no type check always cast target to one fixed class.
 */
class ListenerSwitch(
    val target: Any,
    val type: Int
) : ClickRegistry.Listener, CallbackToFutureAdapter.Resolver<Any?>,
    TabLayoutMediator.TabConfigurationStrategy, TimeSource.Converter,
    RangeSeekBar.OnRangeSeekListener, Interpolator, ProgressListener.Callback {

    override fun invoke(listener: Any) {
        when (type) {
            // The loading state goes to both loading callbacks, so a listener overriding either
            // one receives it.
            5 -> {
                (target as PlaybackState).let { state ->
                    (listener as Player.Listener).let {
                        it.onLoadingChanged(state.isLoading)
                        it.onIsLoadingChanged(state.isLoading)
                    }
                }
            }

            else -> {
                (target as Metadata).let { metadata ->
                    (listener as Player.Listener).onMetadata(metadata)
                }
            }
        }

    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        when (type) {
            // Type 2 tabs show the second category name and get a touch detector each. Every other
            // type only takes titles from the activity.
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

    /**
     * Ignores type; target must always be a TimeCalculator.
     */
    override fun convertTime(currentMs: Long): Long {
        val calculator = target as TimeCalculator

        return calculator.calculate(currentMs)

    }

    /**
     * Ignores type; target must always be a Camera2CameraControl.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        return Camera2CameraControl.updateSession(target as Camera2CameraControl, completer)
    }

    override fun onRangeSeekChanged(
        bar: RangeSeekBar,
        min: Long,
        max: Long,
        action: Int,
        fromUser: Boolean,
        thumb: RangeSeekBar.Thumb
    ) {
        val activity = target as TrimVideoActivity

        activity.run {
            // Bar values are shifted by offsetMs into player time; e.g. min 2000 with offset 5000
            // gives startMs 7000.
            activity.startMs = min + offsetMs
            endMs = max + offsetMs
            // Action 0 ends seeking and refreshes the preview. Action 1 ends seeking, seeks to the
            // start and shows the length. Action 2 keeps seeking on. Actions 1 and 2 throw if
            // mediaPlayer is null.
            when (action) {
                0 -> {
                    seeking = false
                    updatePreview()
                }
                1 -> {
                    seeking = false
                    mediaPlayer!!.let {
                        activity.startMs.let { it1 ->
                            val time = it1
                            // toInt keeps only the low 32 bits, so positions must stay within Int
                            // milliseconds.
                            it.seekTo(time.toInt())
                        }

                    }
                    val binding = binding as ActivityTrimVideoBinding
                    binding.tvTime.text =
                        getString(R.string.string_cut_tips).let {
                            // The length is shown in whole seconds, truncated: 7000 to 19500 ms
                            // gives 12.
                            String.format(
                                it,
                                (endMs - startMs) / 1000
                            )
                        }
                }
                2 -> {
                    seeking = true
                    val player = mediaPlayer!!
                    // Seeks to whichever thumb is being dragged, so the shown frame follows it.
                    player.seekTo((if (thumb == RangeSeekBar.Thumb.MIN) startMs else endMs).toInt())
                }
            }

        }

    }

    /**
     * Ignores type; target must always be a String, passed with input to Transition.OOo0.
     */
    override fun getInterpolation(input: Float): Float {
        return Transition.OOo0(target as String, input)
    }


}
