/*
 * When the AiPicDialog's player finishes, releases all Jzvd players and then makes the player's
 * rl_retry view visible.
 */
package com.obnelix.lib_common.dialog

import android.view.View
import cn.jzvd.Jzvd
import com.obnelix.lib_jzvideo.custom.JzvdStdCustom

class VideoCompleteListener(private val dialog:AiPicDialog):JzvdStdCustom.OnCompleteListener {
    override fun onComplete() {
        Jzvd.releaseAllVideos()

        dialog.player.rl_retry.visibility = View.VISIBLE
    }
}
