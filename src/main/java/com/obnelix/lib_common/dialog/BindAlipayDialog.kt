/*
 * Bottom popup for binding a receiving QR code image, whose location is held in url. Bind requires
 * url to be non-empty, reports it through the listener with type 2, and closes. Delete resets both
 * the image and url, and the cancel and close controls only dismiss.
 */
package com.obnelix.lib_common.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.obnelix.lib_common.R
import com.obnelix.lib_common.onClick
import com.lxj.xpopup.core.BottomPopupView
import com.makeramen.roundedimageview.RoundedImageView

class BindAlipayDialog(context: Context): BottomPopupView(context) {
    lateinit var img_delete: ImageView
    lateinit var img_close: ImageView
    lateinit var img: RoundedImageView
    lateinit var tv: TextView
    lateinit var tv_msg: TextView
    lateinit var tv_bind: TextView
    lateinit var tv_cancel: TextView
    /**
     * This class only ever clears url. The caller must assign a non-empty value after an upload,
     * or bind shows a toast and the dialog stays open.
     */
    var url = ""
    var onBindClickListener: BindUSDTDialog.UsdtBindListener? = null

    override fun onCreate() {
        img_delete = findViewById(R.id.img_delete)
        img_close = findViewById(R.id.img_close)
        img = findViewById(R.id.img)
        tv = findViewById(R.id.tv)
        tv_msg = findViewById(R.id.tv_msg)
        tv_bind = findViewById(R.id.tv_bind)
        tv_cancel = findViewById(R.id.tv_cancel)

        tv_cancel.onClick { dismiss() }

        tv_bind.onClick {
            if (TextUtils.isEmpty(url)){
                ToastUtils.showShort("请上传二维码")
                return@onClick
            }
            // Sends the fixed type 2 with the url in the cardNum argument, then dismisses.
            onBindClickListener?.onBind(2,url)
            dismiss()
        }

        // Hides itself and restores the placeholder image, so the view matches the cleared url.
        img_delete.onClick {
            img_delete.visibility = View.GONE
            url = ""
            img.setImageResource(com.obnelix.lib_resource.R.drawable.icon_add_picture_box)
        }
        img_close.onClick {
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_bind_wx
    }

    /**
     * Builds the five-line notice with price inserted as the fee percentage, for example "5" ends
     * the last line with "5%的手续费。". It must be called after onCreate, because tv_msg is lateinit
     * and throws before it is assigned.
     */
    fun setPrice(price:String){
        tv_msg.text = "1.为了提现成功，请上传正确的收款二维码。" + " \n" +
            "2.因收款二维码错误导致未收到提现金额，平台不予负责您的金额损失。" + " \n" +
            "3.目前仅在北京时间9点-21点（除周六日）可以提现。" + " \n" +
            "4.实际到账金额以打款当时汇率为主。" + " \n" +
            "5.每次提现需扣除" + price + "%的手续费。"
    }

    /** The screen's listener: the uploaded QR code is both the account and the name sent. */
    interface BindClickListener : BindUSDTDialog.UsdtBindListener {
        fun doBindClick(realName: String, account: String)
        /**
         * Ignores type, so every onBind call reaches doBindClick in the same way, including this
         * dialog's call with type 2.
         */
        override fun onBind(type: Int, cardNum: String) = doBindClick(cardNum, cardNum)
    }
}
