/*
 * Shows a bottom sheet for sharing an invite link, built from AppConfig.shareAddress and the
 * current user's share code. In onCreate the dialog binds its views, shows the invite code and
 * website, and renders a rounded QR code of the invite link. Save captures the ll layout as a
 * bitmap and stores it in the album after a storage permission request. Copy puts the same link on
 * the clipboard.
 */
package com.obnelix.lib_common.dialog

import android.Manifest
import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.obnelix.lib_common.BitmapSaver
import com.obnelix.lib_common.R
import com.obnelix.lib_common.captureView
import com.obnelix.lib_common.getUserInfo
import com.obnelix.lib_common.onClick
import com.obnelix.lib_common.requestPermissions
import com.obnelix.lib_common.getRoundedCornerBitmap
import com.lxj.xpopup.core.BottomPopupView
import com.makeramen.roundedimageview.RoundedImageView

import kotlinx.coroutines.AppConfig
import app.util3.QrCodeEncoder

class ShareDialog(context : Context) : BottomPopupView(context){

    /**
     * These lateinit views are bound in onCreate; reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var imgPic : RoundedImageView
    lateinit var tvTitle : TextView
    lateinit var tvApp : TextView
    lateinit var tvNet : TextView
    lateinit var imgQrCode : ImageView
    lateinit var ll : ConstraintLayout
    lateinit var tvSave : TextView
    lateinit var tvCopy : TextView
    lateinit var imgDis : ImageView

    override fun onCreate() {
        imgPic = findViewById(R.id.img_bg)
        tvTitle = findViewById(R.id.tv_title)
        tvApp = findViewById(R.id.tv_name)
        tvNet = findViewById(R.id.tv_net)
        imgQrCode = findViewById(R.id.img_qrcode)
        tvSave = findViewById(R.id.tv_save)
        ll = findViewById(R.id.ll)
        tvCopy = findViewById(R.id.tv_copy)
        imgDis = findViewById(R.id.img_close)
        tvSave.onClick {
            // The album save runs in the trailing lambda passed to requestPermissions after the
            // WRITE_EXTERNAL_STORAGE request.
            requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ),
                {}
            
            ){
                // A millisecond timestamp in the file name gives each save its own name.
                val name = "${System.currentTimeMillis()}_pic.png"
                // captureView snapshots ll at click time, so the saved image holds the invite
                // code, website and QR code as shown.
                BitmapSaver.saveToAlbum(captureView(ll), context, name)
                ToastUtils.showShort("保存成功")
            }
        }
        tvCopy.onClick {
            //拷贝
            ClipboardUtils.copyText("${AppConfig.shareAddress}?inviteCode=${getUserInfo()?.shareCode}")
            ToastUtils.showShort("复制成功")
        }
        imgDis.onClick {
            dismiss()
        }
        val user = getUserInfo()
        // This is the same link the copy button puts on the clipboard, so the QR code and the
        // copied text match.
        val url = "${AppConfig.shareAddress}?inviteCode=${getUserInfo()?.shareCode}"
        tvApp.text = "邀请码： ${user?.shareCode}"
        tvNet.text = "官网：${AppConfig.website}"
        // The QR side length is the dp_68 dimension in pixels, and its corners are rounded by the
        // dp_4 radius below.
        val bitmap = QrCodeEncoder.createQRCode(url, resources.getDimensionPixelOffset(com.obnelix.lib_resource.R.dimen.dp_68))
        imgQrCode.setImageBitmap(getRoundedCornerBitmap(bitmap, resources.getDimension(com.obnelix.lib_resource.R.dimen.dp_4)))
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dia_share_layout
    }

    override fun getMaxWidth(): Int {
        // Width scales from a 300-unit reference, e.g. a 1080 px screen gives 3.6, so the maximum
        // width is 1692 px.
        val scaleX = ScreenUtils.getScreenWidth()/ 300F
        return (470 * scaleX).toInt()
    }
}
