package com.obnelix.module_mine.vip

import android.content.Context
import android.widget.ImageView
import cn.jzvd.Jzvd
import cn.jzvd.JzvdStd
import com.obnelix.lib_common.onClick
import com.obnelix.module_mine.R
import com.lxj.xpopup.core.CenterPopupView
import kotlinx.coroutines.AppConfig

class CenterVideoDialog(context: Context) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_center_video
    }

    /**
     * Both views are bound in onCreate; reading either before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var img_close: ImageView
    lateinit var player: JzvdStd

    // Stops playback when the popup goes away.
    override fun dismiss() {
        super.dismiss()
        Jzvd.releaseAllVideos()
    }

    override fun onCreate() {
        img_close = findViewById(R.id.img_close)
        player = findViewById(R.id.player)
        player.setUp(AppConfig.digitalYuanUrl, "")

        img_close.onClick {
            // Routed through the override above, so closing with the icon also calls
            // Jzvd.releaseAllVideos().
            dismiss()
        }
    }

}
