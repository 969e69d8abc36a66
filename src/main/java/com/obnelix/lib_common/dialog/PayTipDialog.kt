/*
 * Shows a centered XPopup dialog built from the pay-tips layout, where the close image dismisses
 * it and the pay text view is looked up but given no click handler here.
 */
package com.obnelix.lib_common.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.obnelix.lib_common.R
import com.obnelix.lib_common.onClick
import com.lxj.xpopup.core.CenterPopupView

class PayTipDialog(context: Context) : CenterPopupView(context) {


    lateinit var imgClose : ImageView
    lateinit var tvPay : TextView

    override fun onCreate() {
        imgClose = findViewById(R.id.img_close)
        tvPay = findViewById(R.id.tv_pay)
        imgClose.onClick {
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dia_pay_tips_layout
    }
}
