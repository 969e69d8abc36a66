/*
 * Applies a chosen playback speed to the AiPicDialog's player, setting it on both the player and
 * its mediaInterface.
 */
package com.obnelix.lib_common.dialog

class SpeedChangeListener(private val dialog:AiPicDialog):SpeedPopupView.OnSpeedCheckedListener {
    override fun onSpeedChecked(speed: Float) {
        dialog.player.setCurrentSpeed(speed)
        dialog.player.mediaInterface.apply {
            setSpeed(speed)
        }
    }

}
