/*
 * Shows a centered popup where the user types a contact value and submits it along with the id
 * given at construction. onCreate looks up the views first, because every handler it then attaches
 * depends on them. The submit button checks the text and hands it to the optional listener, while
 * cancel only dismisses.
 */
package com.obnelix.lib_common.dialog

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.obnelix.lib_common.R
import com.obnelix.lib_common.setScaledLayout
import com.obnelix.lib_common.highlightMatch
import com.obnelix.lib_common.onClick
import com.lxj.xpopup.core.CenterPopupView

class AppointmentDialog(context: Context,val id:String): CenterPopupView(context) {

    /**
     * Called only when the field is non-empty, with the typed text as price and the dialog's
     * constructor id passed back unchanged.
     */
    interface OnRewardClickListener{
        fun onRewardClick(price:String,id:String)
    }

    lateinit var ll: LinearLayout
    lateinit var tv_tips: TextView
    lateinit var tv_btn: TextView
    lateinit var et_price: EditText
    lateinit var tv_cancel: TextView

    private var onRewardClickListener: OnRewardClickListener? = null

    fun setOnRewardClickListener(listener: OnRewardClickListener) {
        onRewardClickListener = listener
    }

    override fun onCreate() {
        ll = findViewById(R.id.ll)
        tv_tips = findViewById(R.id.tv_tips)
        tv_btn = findViewById(R.id.tv_btn)
        et_price = findViewById(R.id.et_price)
        tv_cancel = findViewById(R.id.tv_cancel)

        // This must follow the lookup of ll, since the lateinit field is read here.
        setScaledLayout(ll, 268,0,0,72,0,72)
        // Submitting leaves the dialog open, so closing it is up to the listener or to cancel. An
        // empty field shows a toast and returns before the listener runs or the button is
        // disabled, so the user can try again.
        tv_btn.onClick {
            KeyboardUtils.hideSoftInput(et_price)
            val s = et_price.text.toString()
            if (TextUtils.isEmpty(s)){
                ToastUtils.showShort("请填写联系方式")
                return@onClick
            }
            onRewardClickListener?.onRewardClick(s,id)
            // Prevent submitting the same request twice
            it.isClickable = false
        }
        tv_cancel.onClick {
            dismiss()
        }
        // Sets the tips sentence and passes the time-range substring within it to be drawn in red.
        highlightMatch(tv_tips, "13: 00-03: 00","我们将在13: 00-03: 00时间内为您服务，请您稍后留意好友申请!", Color.rgb(217, 37, 20))
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_appointment_dialog
    }
}
