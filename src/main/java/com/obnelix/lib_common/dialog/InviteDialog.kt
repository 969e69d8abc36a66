/*
 * Centered popup that asks for an invite code. The button hides the keyboard and then checks the
 * field: empty input shows a toast and keeps the dialog open, while any other text goes to
 * onInviteClickListener before the dialog dismisses.
 */
package com.obnelix.lib_common.dialog

import android.content.Context
import android.text.TextUtils
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.obnelix.lib_common.R
import com.obnelix.lib_common.onClick
import com.obnelix.lib_common.setScaledLayout
import com.lxj.xpopup.core.CenterPopupView

class InviteDialog(context: Context): CenterPopupView(context) {

    interface OnInviteClickListener {
        fun onInvite(code: String)
    }

    /**
     * Optional; when it is null a valid code still dismisses the dialog and the code is dropped.
     */
    var onInviteClickListener: OnInviteClickListener? = null

    lateinit var ll: LinearLayout
    lateinit var tv_btn: TextView
    lateinit var et_price: EditText


    override fun onCreate() {
        ll = findViewById(R.id.ll)
        tv_btn = findViewById(R.id.tv_btn)
        et_price = findViewById(R.id.et_price)

        setScaledLayout(ll, 240,0, 0, 72, 0, 72)
        tv_btn.onClick {
            // The keyboard is hidden before validation, so it closes even when the input is
            // rejected.
            KeyboardUtils.hideSoftInput(et_price)

            val price = et_price.text.toString()
            if(TextUtils.isEmpty(price)){
                ToastUtils.showShort("请输入邀请码")
                return@onClick
            }
            onInviteClickListener?.onInvite(price)
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_invite
    }
}
