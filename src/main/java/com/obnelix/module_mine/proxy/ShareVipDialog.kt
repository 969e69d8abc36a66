/*
 * Shows a centered popup with the user's invite link as a rounded QR code, plus the invite code
 * and website text. onCreate binds views from the getImplLayoutId layout, then wires two taps: one
 * saves a capture of rl to the album once storage permission is granted, the other on ll dismisses
 * the popup.
 */
package com.obnelix.module_mine.proxy

import android.Manifest
import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.obnelix.lib_common.BitmapSaver
import com.obnelix.lib_common.getUserInfo
import com.obnelix.lib_common.requestPermissions
import com.obnelix.lib_common.getRoundedCornerBitmap
import com.obnelix.lib_common.onClick
import com.obnelix.lib_common.captureView
import com.obnelix.module_mine.R
import com.lxj.xpopup.core.CenterPopupView
import kotlinx.coroutines.AppConfig
import app.util3.QrCodeEncoder

class ShareVipDialog(context: Context) : CenterPopupView(context) {


    lateinit var img_qrcode: ImageView
    lateinit var tv_save: TextView
    lateinit var tv: TextView
    lateinit var rl: LinearLayout
    lateinit var ll: LinearLayout
    lateinit var img: ImageView

    override fun getImplLayoutId(): Int {
        return R.layout.layout_share_vip_dialog
    }

    override fun onCreate() {
        // A null getUserInfo() puts the literal text null into this link and into the label text
        // below.
        val inviteUrl = "${AppConfig.shareAddress}?inviteCode=${getUserInfo()?.shareCode}"
        img_qrcode = findViewById(R.id.img_qrcode)
        tv_save = findViewById(R.id.tv_save)
        tv = findViewById(R.id.tv)
        rl = findViewById(R.id.rl)
        ll = findViewById(R.id.ll)
        img = findViewById(R.id.img)
        // The QR code is rendered at the dp_64 size in pixels, then given dp_4 rounded corners
        // before display.
        val qrCodeBitmap = QrCodeEncoder.createQRCode(
            inviteUrl,
            resources.getDimensionPixelOffset(com.obnelix.lib_resource.R.dimen.dp_64)
        )
        img_qrcode.setImageBitmap(getRoundedCornerBitmap(qrCodeBitmap, resources.getDimension(com.obnelix.lib_resource.R.dimen.dp_4)))
        tv.text = "邀请码 ${getUserInfo()?.shareCode}\n官网 ${AppConfig.website}"
        tv_save.onClick {
            // Capture and save run only in onGranted, so the file holds rl as drawn when
            // permission is granted, named by the current millisecond timestamp.
            requestPermissions(
                this,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                onDenied = {
                    // Nothing to do when the permission is refused.
                },
                onGranted = {
                    BitmapSaver.saveToAlbum(
                        captureView(rl), context, "${System.currentTimeMillis()}_pic.png"
                    )
                    ToastUtils.showShort("保存成功")
                }
            
            )
        }
        ll.onClick {
            dismiss()
        }

    }

    override fun getMaxWidth(): Int {
        // 300 units on a 375-wide reference screen, scaled: a 1080-pixel screen gives 300 × 2.88 =
        // 864 pixels.
        return (300 * (ScreenUtils.getScreenWidth() / 375f)).toInt()
    }

}
