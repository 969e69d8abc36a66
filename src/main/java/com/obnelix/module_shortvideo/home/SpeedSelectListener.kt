/*
 * Applies the speed chosen in a SpeedPopupView to the media interface of one player.
 */
package com.obnelix.module_shortvideo.home

import com.obnelix.lib_common.dialog.SpeedPopupView
import com.obnelix.lib_jzvideo.tiktok.JzvdStdTikTok

/**
 * 倍速选择监听器：把选中的倍速应用到播放器实例上。
 */
class SpeedSelectListener(
    private val player: JzvdStdTikTok,
) : SpeedPopupView.OnSpeedCheckedListener {
    override fun onSpeedChecked(speed: Float) {
        // The speed is passed straight through without any range check.
        player.mediaInterface.setSpeed(speed)
    }
}
