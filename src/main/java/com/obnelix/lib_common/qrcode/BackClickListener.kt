package com.obnelix.lib_common.qrcode

import android.view.View
import com.obnelix.lib_jzvideo.custom.JzvdStdCustom

// Shared click listener; `kind` selects which target's action runs.
class BackClickListener(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            // With kind 0, target must be QRCodeActivity; any other kind expects a JzvdStdCustom.
            0 -> (target as QRCodeActivity).finish()
            else -> JzvdStdCustom.handleOtherClick(target as JzvdStdCustom, v)
        }
    }
}
