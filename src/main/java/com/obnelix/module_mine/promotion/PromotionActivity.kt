/*
 * Shows the user's invite code and a QR code of their share link, and lets them save the QR image
 * or copy the link. initData builds shareUrl from AppConfig.shareAddress and the user's shareCode,
 * encodes it as a QR bitmap, rounds the bitmap's corners and then registers both button handlers.
 * Because of that order, both buttons read the finished shareUrl.
 */
package com.obnelix.module_mine.promotion

import android.Manifest
import android.annotation.SuppressLint
import app.util3.QrCodeEncoder
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.obnelix.lib_common.requestPermissions
import com.obnelix.lib_common.getUserInfo
import com.obnelix.lib_common.onClick
import com.obnelix.lib_common.getRoundedCornerBitmap
import com.obnelix.lib_common.BitmapSaver
import com.obnelix.lib_common.captureView
import com.obnelix.lib_common.base.BaseActivity
import com.obnelix.module_mine.R
import com.obnelix.module_mine.databinding.FgmPromotionMoneyLayoutBinding
import com.obnelix.module_mine.mine.MineViewModel
import kotlinx.coroutines.AppConfig

class PromotionActivity : BaseActivity<MineViewModel, FgmPromotionMoneyLayoutBinding>(){
    override fun getLayoutResId2() = R.layout.fgm_promotion_money_layout

    /**
     * Stays empty until initData builds the link. Both the QR code and the copy button use this
     * value.
     */
    private var shareUrl = ""

    override fun initView() {
        binding.imgBack.onClick {
            finish()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        binding.tvInviteCode.text = "推广码：${getUserInfo()?.shareCode}"
        // The link is the configured share address followed by "?inviteCode=" and the user's share
        // code.
        shareUrl = "${AppConfig.shareAddress}?inviteCode=${getUserInfo()?.shareCode}"
        // The QR code is drawn at the pixel size of dp_68, and its corners are then rounded with a
        // radius of dp_4.
        binding.imgQrcode.setImageBitmap(
            getRoundedCornerBitmap(
                QrCodeEncoder.createQRCode(
                    shareUrl,
                    resources.getDimensionPixelOffset(com.obnelix.lib_resource.R.dimen.dp_68)
                ), resources.getDimension(com.obnelix.lib_resource.R.dimen.dp_4)
            )
        )

        binding.tvSave.onClick {
            // The saving code sits in the last callback, and the first callback is empty.
            requestPermissions(
                this,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                {

                },
                {
                    //保存图片
                    val fileName = "${System.currentTimeMillis()}_pic.png"
                    // Capturing the ImageView saves the QR code as it is shown, with the rounded
                    // corners.
                    val bitmap = captureView(binding.imgQrcode)
                    BitmapSaver.saveToAlbum(bitmap, this, fileName)
                    ToastUtils.showShort("保存成功")
                })
        }

        binding.tvCopy.onClick {
            ClipboardUtils.copyText(shareUrl)
            showToast("复制成功")
        }
    }

    /**
     * Nothing is registered here because the click handlers are set in initData.
     */
    override fun initListener() {
    }
}
