/*
 * A bottom sheet for binding a WeChat payment QR code, where the image URL is kept in url.
 * onCreate looks up the views and wires the buttons. Bind passes that URL to onBindClickListener
 * and closes the sheet. Delete clears the URL and restores the placeholder image. setPrice writes
 * to tv_msg, so it can only be called after onCreate has run.
 */
package com.obnelix.lib_common.dialog

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.obnelix.lib_common.R
import com.obnelix.lib_common.onClick
import com.lxj.xpopup.core.BottomPopupView
import com.makeramen.roundedimageview.RoundedImageView

class BindWXDialog(context: Context) : BottomPopupView(context) {

    lateinit var tv: TextView
    lateinit var img: RoundedImageView
    lateinit var img_delete: ImageView
    lateinit var img_close: ImageView
    lateinit var tv_cancel: TextView
    lateinit var tv_bind: TextView

    /**
     * This class only ever clears this value, and an empty value blocks binding, so a non-empty
     * URL has to be assigned from outside.
     */
    var url = ""

    lateinit var tv_msg: TextView

    var onBindClickListener: BindUSDTDialog.UsdtBindListener? = null

    override fun onCreate() {
        img_delete = findViewById(R.id.img_delete)
        img_close = findViewById(R.id.img_close)
        img = findViewById(R.id.img)
        tv = findViewById<TextView>(R.id.tv)
        tv_msg = findViewById<TextView>(R.id.tv_msg)
        tv.text = "微信收款二维码上传"

        tv_bind = findViewById<TextView>(R.id.tv_bind)
        tv_cancel = findViewById<TextView>(R.id.tv_cancel)

        tv_cancel.onClick {
            dismiss()
        }
        tv_bind.onClick {
            if (TextUtils.isEmpty(url)) {
                ToastUtils.showShort("请上传二维码")
                return@onClick
            }
            // Passes the fixed type 3 to the listener type shared with BindUSDTDialog, with the QR
            // URL as cardNum.
            onBindClickListener?.onBind(type = 3, cardNum = url)
            dismiss()
        }

        img_delete.onClick {
            img_delete.visibility = GONE
            url = ""
            img.setImageResource(com.obnelix.lib_resource.R.drawable.icon_add_picture_box)
        }
        img_close.onClick {
            dismiss()
        }

    }

    /**
     * Puts price into the last line of the notice with a percent sign after it, so "5" gives 5%.
     */
    fun setPrice(price: String) {
        tv_msg.text = "1、为了提现成功，请上传正确的收款二维码\n2、因收款二维码错误导致未收到款项，平台不予负责\n3、实际到账金额以打款当时的汇率为准\n4、提现将扣除${price}%的手续费"
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_bind_wx
    }

    /**
     * Returning true reports the back press as handled.
     */
    override fun onBackPressed(): Boolean {
        return true
    }

    /** The screen's listener: the uploaded QR code is both the account and the name sent. */
    interface BindClickListener : BindUSDTDialog.UsdtBindListener {
        fun doBindClick(realName: String, account: String)
        override fun onBind(type: Int, cardNum: String) = doBindClick(cardNum, cardNum)
    }
}
