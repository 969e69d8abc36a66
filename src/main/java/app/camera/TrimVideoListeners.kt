// The trim screen's callbacks that stood in the shared dispatchers ListenerSwitch (type-less
// range seek) and ViewActionDispatcher (the trim emitter). TrimVideoActivity, their screen, is in
// no version here and nothing opens it, so this file stays out of the build with the other trim
// files (README).
package app.camera

import OOOoOO.O000O_2
import OOOoOO.O00O0_2
import com.obnelix.lib_resource.R
import com.obnelix.module_main.TrimVideoActivity
import com.obnelix.module_main.databinding.ActivityTrimVideoBinding
import com.obnelix.module_main.view.RangeSeekBar

class TrimVideoListeners(val target: Any) : RangeSeekBar.OnRangeSeekListener, O000O_2<Any> {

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

    override fun OOO0(emitter: O00O0_2<Any>) {
        val activity = target as TrimVideoActivity
        emitter.onNext(activity.trimmer!!.OOoO())
        emitter.onComplete()
    }
}
