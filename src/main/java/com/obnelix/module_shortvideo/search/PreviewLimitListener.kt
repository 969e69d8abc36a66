package com.obnelix.module_shortvideo.search

import cn.jzvd.Jzvd
import com.obnelix.lib_common.getVideoLookdLimit
import com.obnelix.lib_common.canWatchVideo
import com.obnelix.lib_common.entity.ShortVideoItem
import com.obnelix.lib_jzvideo.tiktok.JzvdStdTikTok
import com.obnelix.module_shortvideo.controller.DynamicController

class PreviewLimitListener(
    val item: ShortVideoItem,
    val player: JzvdStdTikTok,
    val activity: DynamicListActivity,
    val controller: DynamicController
) : JzvdStdTikTok.OnProgressListener {
    override fun onProgress(time: Long, duration: Long) {
        // time is in ms and getVideoLookdLimit() is in seconds, so a value of 30 stops playback at
        // 30000 ms. Items that can be watched in full never stop here.
        if (!canWatchVideo(item) && time >= getVideoLookdLimit() * 1000) {
            //达到试看时长时
            if (player.screen == Jzvd.SCREEN_FULLSCREEN) {
                player.fullscreen.performClick()
            }
            // Later progress callbacks arrive after the pause, when isPlaying() is false, so the
            // dialog is not shown again.
            if (player.mediaInterface.isPlaying()) {
                activity.showNoTimeDialog()
            }
            player.onStatePause()
            player.cancelProgressTimer()
            player.mediaInterface.pause()

            // The seek bar is pinned at the preview limit in seconds while the media itself is
            // rewound to 0.
            controller.seekBar.progress = getVideoLookdLimit()
            player.mediaInterface.seekTo(0)

        }
    }

}
