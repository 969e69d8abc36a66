/*
 * Centered popup that shows an identity QR code for the device, drawn from the share address plus
 * the Android ID, with rounded corners and a save action. onCreate binds the views from the layout
 * named by getImplLayoutId, builds and displays the bitmap, and wires the close and save buttons.
 * Saving asks for storage permission first, then captures the QR view and writes it to the album.
 */
package com.obnelix.lib_common.dialog

import android.Manifest
import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.obnelix.lib_common.BitmapSaver
import com.obnelix.lib_common.R
import com.obnelix.lib_common.onClick
import com.obnelix.lib_common.requestPermissions
import com.obnelix.lib_common.getRoundedCornerBitmap
import com.obnelix.lib_common.captureView
import app.util3.QrCodeEncoder
import com.lxj.xpopup.core.CenterPopupView
import com.makeramen.roundedimageview.RoundedImageView

class IdQrDialog(context: Context) : CenterPopupView(context) {

    /**
     * Every lateinit view here is assigned only in onCreate, so reading one before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tvSave: TextView
    lateinit var imgHead: RoundedImageView
    lateinit var imgQr: ImageView
    lateinit var tvUserName: TextView
    lateinit var tvUserId: TextView


    override fun onCreate() {
        tvUserName = findViewById(R.id.tv_nickname)
        tvUserId = findViewById(R.id.tv_user_id)
        imgQr = findViewById(R.id.img_qrcode)
        tvSave = findViewById(R.id.tv_save)
        imgHead = findViewById(R.id.img_head)


        // The safe call means a layout without tv_close simply gets no close handler.
        findViewById<TextView>(R.id.tv_close)?.onClick {
            dismiss()
        }
        // The encoded text is shareAddress plus a uuid query parameter holding the Android ID, drawn at
        // the dp_263 size in pixels.
        val qrBitmap = QrCodeEncoder.createQRCode(
            kotlinx.coroutines.AppConfig.shareAddress + "?uuid=${DeviceUtils.getAndroidID()}",
            resources.getDimensionPixelOffset(com.obnelix.lib_resource.R.dimen.dp_263)
        )
        // Rounds the QR bitmap's corners with a dp_8 radius, which getDimension returns as a float
        // pixel value.
        val finalBitmap = getRoundedCornerBitmap(
            qrBitmap,
            resources.getDimension(com.obnelix.lib_resource.R.dimen.dp_8)
        )
        imgQr.setImageBitmap(finalBitmap)
        tvSave.onClick {

            // Only the second callback does any work: it builds the file name, saves the capture
            // and shows the toast.
            requestPermissions(
                this,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                {
                },
                {
                    val fileName = context.getString(com.obnelix.lib_resource.R.string.app_name) + "身份凭证_pic.png"
                    // Captures imgQr as it is drawn on screen, so the saved image is the rounded
                    // version at the view's size.
                    BitmapSaver.saveToAlbum(
                        captureView(imgQr),
                        context,
                        fileName
                    )
                    ToastUtils.showShort("保存成功")
                }
            
            )
        }

    }

    override fun getImplLayoutId(): Int {
        return R.layout.dia_qr_id_layout
    }

    /**
     * Using the full screen width as the maximum lets the popup grow as wide as the layout asks.
     */
    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth()
    }
}
