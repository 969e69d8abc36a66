package com.obnelix.lib_common.qrcode

import android.Manifest
import android.view.View
import com.blankj.utilcode.util.PermissionUtils
import com.obnelix.lib_jzvideo.custom.JzvdStdCustom
import com.google.android.exoplayer2.ui.StyledPlayerControlView

// Shared click listener; `kind` selects which target's action runs.
class OnClickDispatcher(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            // With kind 1, target must be a JzvdStdCustom, or the cast throws ClassCastException.
            1 -> JzvdStdCustom.handleClick(target as JzvdStdCustom, v)

            0 -> {
                val activity = target as QRCodeActivity
                // With kind 0, target must be the QR activity, and the album path waits on the
                // storage permission result.
                PermissionUtils.permission(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                ).callback(AlbumPermissionCallback(activity)).request()
            }

            else -> {
                val holder = target as StyledPlayerControlView.O00O_2
                val control = holder.`this$0`
                // Adapter positions 0 and 1 each pass a different value to the same call; any
                // other row dismisses.
                when (holder.adapterPosition) {
                    0 -> control.OOo0(control.OOo0O)
                    1 -> control.OOo0(control.OO0O0)
                    else -> control.OOo0o.dismiss()
                }
            }
        }
    }
}
