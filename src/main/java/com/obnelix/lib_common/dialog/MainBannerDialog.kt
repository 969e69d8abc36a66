/*
 * Shows a non-cancelable, centered banner image dialog that spans the screen width and wraps its
 * content height. The image is scaled to one of two fixed sizes depending on fullWidth, and
 * tapping either the image or the close button hands control to BannerDialogDismissClick.
 */
package com.obnelix.lib_common.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import com.obnelix.lib_common.R
import com.obnelix.lib_common.onClick
import com.obnelix.lib_common.setScaledLayout

/**
 * 横幅图片 dialog
 */
class MainBannerDialog(context: Context, private val fullWidth: Boolean = false)
    : Dialog(context, com.obnelix.lib_resource.R.style.SquareEntranceDialogStyleKeybord) {

    /**
     * Null until onCreate runs on first show, so callers set its image only after showing the
     * dialog.
     */
    var bannerImage: ImageView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_banner)
        val dialogWindow = this.window
        val lp = dialogWindow!!.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT//设置窗口宽度为充满全屏
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT//设置窗口高度为包裹内容
        dialogWindow.attributes = lp
        dialogWindow.setGravity(Gravity.CENTER)
        // Back presses and outside taps do not close it, so closing is left to the click handlers
        // below.
        setCancelable(false)

        bannerImage = findViewById(R.id.img)
        if (fullWidth) {
            bannerImage?.let { setScaledLayout(it, 348, 500, 0, 0, 0, 0) }
        } else {
            bannerImage?.let { setScaledLayout(it, 300, 375, 0, 0, 0, 0) }
        }
        findViewById<ImageView>(R.id.img_close)?.let {
            it.onClick(BannerDialogDismissClick(this))
        }

        bannerImage?.onClick(BannerDialogDismissClick(this))
    }
}
