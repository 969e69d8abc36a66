/*
 * Shows a bottom sheet that takes a single text entry and passes it to a listener with a fixed
 * type of 1. A non-empty entry triggers the listener and then dismisses the sheet. An empty entry
 * only shows a toast. The back press is consumed. BindClickListener drops the type so implementers
 * receive only the text.
 */
package com.obnelix.lib_common.dialog

import android.content.Context
import android.text.TextUtils
import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.obnelix.lib_common.R
import com.obnelix.lib_common.onClick
import com.lxj.xpopup.core.BottomPopupView

class BindUSDTDialog(context: Context) : BottomPopupView(context) {
    lateinit var et_card_num: EditText
    lateinit var tv_bind: TextView
    lateinit var tv_cancel: TextView
    lateinit var tv_msg: TextView
    public var onBindClickListener: UsdtBindListener? = null
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_bind_usdt
    }

    override fun onCreate() {
        et_card_num = findViewById(R.id.et_card_num)
        tv_msg = findViewById(R.id.tv_msg)
        tv_bind = findViewById(R.id.tv_bind)
        tv_cancel = findViewById(R.id.tv_cancel)
        tv_cancel.onClick {
            dismiss()
        }
        // Only emptiness is checked, and no format validation is applied to the entered text. The
        // listener call is skipped when none is set, but dismiss still runs.
        tv_bind.onClick {
            val cardNum = et_card_num.text.toString()
            if (TextUtils.isEmpty(cardNum)) {
                ToastUtils.showShort("请上传二维码")
                return@onClick
            }
            onBindClickListener?.onBind(1, cardNum)
            dismiss()
        }
    }

    /**
     * Consuming the back press leaves cancel and a successful bind as the only ways to close the
     * sheet.
     */
    override fun onBackPressed(): Boolean {
        return true
    }

    //小提示  显示手续费
    fun setPrice(usdtwithdrawmoney:String) {
        // tv_msg is assigned in onCreate, so call this only afterwards. Pass a bare number, since "3"
        // is shown as "3%".
        tv_msg.text =
            ("1.钱包地址必须为TRC20地址，请谨慎填写，因填写错误导致未收到提现金额，平台不予负责您的金额损失。 \n" +
                    "2.目前仅在北京时间9点-21点（除周六日）可以提现。 \n" +
                    "3.实际到账金额以打款当时汇率为准。 \n" +
                    "4.每次提现需扣除"+usdtwithdrawmoney+"%的手续费。")
    }
    interface UsdtBindListener {
        fun onBind(type: Int, cardNum: String)
    }

    /**
     * Implementers override only doBindClick. The constant type passed to onBind is discarded
     * here.
     */
    interface BindClickListener : UsdtBindListener {
        fun doBindClick(account: String)
        override fun onBind(type: Int, cardNum: String) = doBindClick(cardNum)
    }
}
