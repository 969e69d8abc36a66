/*
 * When the player is prepared, fits the preview surface inside the player container and keeps the
 * video's aspect ratio. It stores the video's pixel size on the activity, where the compression
 * step later reads it. It also attaches the listener that resumes playback after seeks.
 */
package com.obnelix.module_main

import android.media.MediaPlayer
import android.view.ViewGroup

class VideoPreparedListener(val activity: TrimVideoActivity) :
    MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer) {
        val videoViewParams: ViewGroup.LayoutParams =
            activity.mBinding.mSurfaceView.layoutParams
        val videoWidth = mp.videoWidth
        val videoHeight = mp.videoHeight
        val videoProportion = videoWidth / videoHeight.toFloat()
        val rlWidth: Int = activity.mBinding.rlPlayer
            .width
        val rlHeight: Int = activity.mBinding.rlPlayer
            .height
        val screenProportion = rlWidth / rlHeight.toFloat()
        // A video wider than the container fills the container's width; otherwise it fills the
        // height. For example, a 1920x1080 video (ratio 1.78) in a 1080x1200 container (ratio 0.9)
        // becomes 1080 x (1080 / 1.78) = 607 px.
        if (videoProportion > screenProportion) {
            videoViewParams.width = rlWidth
            videoViewParams.height = (rlWidth / videoProportion).toInt()
        } else {
            videoViewParams.width = (videoProportion * rlHeight).toInt()
            videoViewParams.height = rlHeight
        }
        activity.mBinding.mSurfaceView.layoutParams = videoViewParams
        // These sizes decide TrimVideoEmitter's output: width > height picks the 720-px-wide path.
        activity.videoWidth = videoWidth
        activity.videoHeight = videoHeight
        mp.setOnSeekCompleteListener(
            SeekCompleteListener(
                activity
            )
        )
    }
}
