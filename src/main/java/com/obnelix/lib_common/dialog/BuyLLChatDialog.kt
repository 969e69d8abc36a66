/*
 * A centered popup built from dia_buy_service_layout: onCreate binds the text views with the ids
 * tv_coin, tv_confirm and tv_cancel, and in this class only the cancel view gets a click handler,
 * which dismisses the popup.
 */
package com.obnelix.lib_common.dialog

import android.content.Context
import android.widget.TextView
import com.obnelix.lib_common.R
import com.obnelix.lib_common.onClick
import com.lxj.xpopup.core.CenterPopupView

class BuyLLChatDialog(context: Context) : CenterPopupView(context) {
    lateinit var tvCancel: TextView
    lateinit var tvConfirm: TextView
    lateinit var tvContent: TextView

    override fun onCreate() {

        tvContent = findViewById<TextView>(R.id.tv_coin)
        tvConfirm = findViewById<TextView>(R.id.tv_confirm)
        tvCancel = findViewById<TextView>(R.id.tv_cancel)

        tvCancel.onClick {
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dia_buy_service_layout
    }
}
