/*
 * Applies the playback speed picked in the speed popup directly to the player's media engine.
 */
package com.obnelix.module_shortvideo.search

import com.obnelix.lib_common.dialog.SpeedPopupView
import com.obnelix.lib_jzvideo.tiktok.JzvdStdTikTok

class SpeedSelectListener(val player: JzvdStdTikTok) : SpeedPopupView.OnSpeedCheckedListener {
    override fun onSpeedChecked(speed: Float) {
        player.mediaInterface.setSpeed(speed)
    }

}
