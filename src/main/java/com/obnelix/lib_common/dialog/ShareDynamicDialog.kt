/*
 * Builds a centered share card popup. onCreate binds the views, draws a QR code of the share link
 * that carries the user's invite code, and wires the save and close taps. setData fills in the
 * title, body, tags and a preview image from a ShortVideoItem. setData reads view fields that are
 * only assigned in onCreate, so it must run after the popup has been created. Saving takes a
 * snapshot of rl, so whatever setData has shown there ends up in the album image.
 */
package com.obnelix.lib_common.dialog

import android.Manifest
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.obnelix.lib_common.R
import com.obnelix.lib_common.getUserInfo
import com.obnelix.lib_common.loadImage
import com.obnelix.lib_common.onClick
import com.obnelix.lib_common.requestPermissions
import com.obnelix.lib_common.getRoundedCornerBitmap
import com.obnelix.lib_common.BitmapSaver
import com.obnelix.lib_common.setScaledLayout
import com.obnelix.lib_common.splitUrls
import com.obnelix.lib_common.captureView
import com.obnelix.lib_common.entity.ShortVideoItem
import com.obnelix.lib_common.widget.FlowLayout
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.core.CenterPopupView
import com.makeramen.roundedimageview.RoundedImageView

import app.util3.QrCodeEncoder

class ShareDynamicDialog(context: Context) : CenterPopupView(context) {

    /**
     * These views are lateinit and bound in onCreate, so touching any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var rll: LinearLayout
    lateinit var img: RoundedImageView
    lateinit var img_qrcode: ImageView
    lateinit var tv_title: TextView
    lateinit var tv_save: TextView
    lateinit var tvContent: TextView
    lateinit var tv: TextView
    lateinit var rl: LinearLayout
    lateinit var flowTag: FlowLayout

    override fun onCreate() {
        // Share link carrying the current user's invite code
        val string = "${kotlinx.coroutines.AppConfig.shareAddress}?inviteCode=${getUserInfo()?.shareCode}"
        rll = findViewById(R.id.rll)
        img = findViewById(R.id.img)
        img_qrcode = findViewById(R.id.img_qrcode)
        tv_title = findViewById(R.id.tv_title)
        tv_save = findViewById(R.id.tv_save)
        tvContent = findViewById(R.id.tvContent)
        tv = findViewById(R.id.tv)
        rl = findViewById(R.id.rl)
        flowTag = findViewById(R.id.flowTag)

        // The QR code encodes the full share link at a pixel size taken from dp_64, and its
        // corners are then rounded by dp_4 before it is shown.
        val bitmap = QrCodeEncoder.createQRCode(
            string,
            resources.getDimensionPixelOffset(com.obnelix.lib_resource.R.dimen.dp_64)
        )
        img_qrcode.setImageBitmap(getRoundedCornerBitmap(bitmap,resources.getDimension(com.obnelix.lib_resource.R.dimen.dp_4)))
        tv.text = "邀请码 ${getUserInfo()?.shareCode}\n官网 ${kotlinx.coroutines.AppConfig.website}"
        tv_save.onClick {
            // The save runs in the second callback passed to requestPermissions, after the storage
            // permission request.
            requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ),
                {},
                {
                    // The file name starts with the current millisecond timestamp, so repeated
                    // saves get distinct names unless two fall in the same millisecond.
                    val name = "${System.currentTimeMillis()}_pic.png"
                    // The saved picture is a snapshot of rl as it is currently drawn, including
                    // the content set by setData.
                    val bitmap = captureView(rl)
                    BitmapSaver.saveToAlbum(bitmap, context, name)
                    ToastUtils.showShort("保存成功")
                }
            
            )
        }
        // Tapping the rll container dismisses the popup.
        rll.onClick {
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_share_dynamic_dialog
    }

    /**
     * Caps the width at 300 units of a 375-wide design, scaled to the screen; a 1080 px wide
     * screen gives 300 * 1080 / 375 = 864 px.
     */
    override fun getMaxWidth(): Int {
        val screenWidth = ScreenUtils.getScreenWidth()
        return (300 * (screenWidth / 375f)).toInt()
    }

    fun setData(item: ShortVideoItem) {
        // Without an article nothing changes, so the views keep whatever an earlier call set.
        val article = item.article ?: return
        tv_title.visibility = if (TextUtils.isEmpty(article.articleTitle)) View.GONE else View.VISIBLE
        tvContent.visibility = if (TextUtils.isEmpty(article.content)) View.GONE else View.VISIBLE
        tv_title.text = article.articleTitle
        tvContent.text = article.content
        // Old tags are removed first so that repeated calls don't stack tags, and an empty tag
        // list hides the layout.
        flowTag.removeAllViews()
        val tagList = item.tagList
        flowTag.visibility = if (tagList.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        flowTag.setChildren(tagList.map {
            createChooseView(context, it.tagName)
        })
        // articleType picks the preview. Type 2 shows the first URL that splitUrls returns from
        // picUrl in a 300 by 300 frame. Type 1 shows the cover in a 300 by 168 frame when
        // videoType is 2, and in a 300 by 390 frame otherwise. Any other type shows the bundled
        // placeholder drawable.
        if (article.articleType == 2) {
            setScaledLayout(img, 300, 300, 0, 0, 0, 0)
            val listPicUrl = splitUrls(article.picUrl)
            // With no URLs the image is left as it was.
            if (listPicUrl.isNotEmpty()) {
                img.loadImage(listPicUrl[0])
            }
        } else if (article.articleType == 1) {
            if (article.videoType == 2) {
                setScaledLayout(img, 300, 168, 0, 0, 0, 0)
            } else {
                setScaledLayout(img, 300, 390, 0, 0, 0, 0)
            }
            img.loadImage(article.articleCoverImg)
        } else {
            setScaledLayout(img, 300, 300, 0, 0, 0, 0)
            Glide.with(context).load(com.obnelix.lib_resource.R.drawable.img_share_pic_300).into(img)
        }
    }

}
