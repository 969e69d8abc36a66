/*
 * One click listener class serves several screens, and the integer kind picks the action. Kind 1
 * passes the click to JzvdStdCustom. Kind 0 asks for storage permission for QRCodeActivity, and
 * AlbumPermissionCallback then opens the image picker. Any other kind replays the click on a
 * RecyclerView item view. The target is cast to the type each kind expects, so a mismatched pair
 * throws ClassCastException on click.
 */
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
            1 -> JzvdStdCustom.handleClick(target as JzvdStdCustom, v)

            // This is the album button's path; the picker's result comes back to
            // QRCodeActivity.onActivityResult.
            0 -> {
                val activity = target as QRCodeActivity
                PermissionUtils.permission(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                ).callback(AlbumPermissionCallback(activity)).request()
            }

            else -> {
                val holder = target as androidx.recyclerview.widget.RecyclerView.ViewHolder
                // performClick passes the tap on to whatever listener the item view has.
                holder.itemView.performClick()
            }
        }
    }
}

/** Opens the album once storage may be used; QRCodeActivity decodes the picked image (request 2). */
class AlbumPermissionCallback(private val activity: QRCodeActivity) : PermissionUtils.SimpleCallback {
    /**
     * Request code 2 must match the check in QRCodeActivity.onActivityResult, or the picked image
     * is ignored.
     */
    override fun onGranted() {
        activity.startActivityForResult(
            android.content.Intent(android.content.Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 2
        )
    }

    /**
     * On denial nothing happens and no message is shown.
     */
    override fun onDenied() {}
}
