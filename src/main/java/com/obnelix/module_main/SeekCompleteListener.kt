/*
 * Resumes trim preview playback after a seek finishes, but only when the activity is not already
 * playing.
 */
package com.obnelix.module_main

import android.media.MediaPlayer

class SeekCompleteListener(val activity: TrimVideoActivity) :
    MediaPlayer.OnSeekCompleteListener {
    override fun onSeekComplete(mp: MediaPlayer) {
        if (!activity.isPlaying) {
            activity.resumePlayback()
        }
    }
}
