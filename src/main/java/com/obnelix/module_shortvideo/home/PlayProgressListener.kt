/*
 * Watches playback progress for one feed item. Once progress reaches 3000 it reports a play
 * through the fragment's viewModel, once per player tag. When canWatchVideo(item) is false and the
 * limit is reached, it leaves fullscreen if needed, shows the dialog if media is still playing,
 * then pauses and rewinds.
 */
package com.obnelix.module_shortvideo.home

import com.obnelix.lib_common.canWatchVideo
import com.obnelix.lib_common.entity.ShortVideoItem
import com.obnelix.lib_common.getVideoLookdLimit
import com.obnelix.lib_jzvideo.tiktok.JzvdStdTikTok
import com.obnelix.module_shortvideo.controller.ShortController

/**
 * 播放进度监听：播放满 3 秒后按 tag 通知一次 viewModel；
 * 无完整播放权限时，到达试看时长即暂停并回到开头。
 */
class PlayProgressListener(
    private val fragment: V4HomeFragment,
    private val player: JzvdStdTikTok,
    private val item: ShortVideoItem,
    private val controller: ShortController,
) : JzvdStdTikTok.OnProgressListener {

    override fun onProgress(progress: Long, position: Long) {
        val defaultType = V4HomeFragment.DEFAULT_TYPE
        // stateMap keyed by player tag makes the report happen once per tag, even though progress
        // keeps arriving.
        if (progress >= 3000 && fragment.stateMap[player.tag.toString()] == null) {
            fragment.viewModel.reportPlay(player.tag.toString())
            fragment.stateMap[player.tag.toString()] = true
        }
        // Example: getVideoLookdLimit() of 15 stops playback at 15000 ms, sets the seek bar to 15 and
        // seeks the media to 0.
        if (!canWatchVideo(item) && progress >= getVideoLookdLimit() * 1000) {
            // When player.screen is 1, the fullscreen button is clicked before pausing.
            if (player.screen == 1) {
                player.fullscreen.performClick()
            }
            // The dialog opens only while media is playing, so ticks after the pause do not open
            // it again.
            if (player.mediaInterface.isPlaying()) {
                fragment.showNoTimeDialog()
            }
            player.onStatePause()
            // Stops the progress timer so no further ticks follow the pause.
            player.cancelProgressTimer()
            player.mediaInterface.pause()
            controller.getSeekBar().setProgress(getVideoLookdLimit())
            player.mediaInterface.seekTo(0)
        }
    }
}
