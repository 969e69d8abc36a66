/*
 * Bottom popup that only inflates dialog_real_name and binds its pay button and name field.
 * Callers attach behaviour and read the input after onCreate has set these lateinit views.
 */
package com.obnelix.module_mine.vip

import android.content.Context
import android.widget.EditText
import android.widget.TextView
import com.obnelix.module_mine.R
import com.lxj.xpopup.core.BottomPopupView

class RealNameDialog(context: Context) : BottomPopupView(context) {
    /**
     * 支付按钮
     */
    lateinit var tvPay: TextView

    /**
     * 姓名
     */
    lateinit var et: EditText

    override fun onCreate() {
        tvPay = findViewById(R.id.tv_pay)
        et = findViewById(R.id.et)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_real_name
    }
}
