/*
 * Shows the user's identity QR code and lets them save it. initView encodes the share address,
 * with the device's Android ID as the uuid parameter, into a QR bitmap of dp_263 size and rounds
 * its corners by dp_8. initData wires the save button: after a storage permission request, it
 * captures the whole clAll layout and writes it to the album.
 */
package com.obnelix.lib_common.qrcode

import android.Manifest
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.ToastUtils
import com.obnelix.lib_common.BitmapSaver
import com.obnelix.lib_common.R
import com.obnelix.lib_common.base.BaseActivity
import com.obnelix.lib_common.base.CustomViewModel
import com.obnelix.lib_common.databinding.ActivityUserCodeBinding
import com.obnelix.lib_common.onClick
import com.obnelix.lib_common.getRoundedCornerBitmap
import com.obnelix.lib_common.captureView
import com.obnelix.lib_common.requestPermissions
import kotlinx.coroutines.AppConfig
import com.zackratos.ultimatebarx.ultimatebarx.addStatusBarTopPadding
import com.zackratos.ultimatebarx.ultimatebarx.statusBar
import app.util3.QrCodeEncoder

class UserCodeActivity : BaseActivity<CustomViewModel, ActivityUserCodeBinding>() {
    override fun initView() {
        statusBar {
            light = false
        }
        mBinding.toolbarLayout.addStatusBarTopPadding()

        mBinding.imgBack.onClick {
            finish()
        }

        // For example, a share address S gives the content "S?uuid=" followed by the Android ID,
        // so S is expected to carry no query of its own.
        val bitmap = QrCodeEncoder.createQRCode(
            AppConfig.shareAddress +
                    "?uuid=" + DeviceUtils.getAndroidID(), resources.getDimensionPixelOffset(com.obnelix.lib_resource.R.dimen.dp_263))
        mBinding.imgQrcode.setImageBitmap(
            getRoundedCornerBitmap(
                bitmap,
                resources.getDimension(com.obnelix.lib_resource.R.dimen.dp_8)
            )
        )
    }

    override fun initData() {
        mBinding.tvSave.onClick {
            // Only the second callback does work; the first is empty.
            requestPermissions(this@UserCodeActivity, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), {
            }, {
                // The file name is the app name plus a fixed suffix, so every save uses the same
                // name.
                val savePath =
                    getString(com.obnelix.lib_resource.R.string.app_name) + "身份凭证_pic.png"
                // The saved picture is the rendered clAll layout, including whatever surrounds the
                // code, not only the QR bitmap.
                val screenBitmap = captureView(mBinding.clAll)
                BitmapSaver.saveToAlbum(
                    screenBitmap,
                    this, savePath
                )
                // The toast is shown right after saveToAlbum returns.
                ToastUtils.showShort("保存成功")
            })
        }
    }

    override fun getLayoutResId2(): Int {
        return R.layout.activity_user_code
    }

    /**
     * The screen observes no ViewModel data.
     */
    override fun startObserve() {}
}
