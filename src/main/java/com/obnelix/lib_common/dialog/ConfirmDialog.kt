/*
 * A two-button confirmation popup that reports the user's choice to an optional callback and then
 * closes. onCreate binds the title, content, cancel and confirm views and routes both buttons to
 * onClick. toggle() shows or hides the popup, so it can serve as a single open/close action.
 */
package com.obnelix.lib_common.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.obnelix.lib_common.R
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.core.PopupInfo

class ConfirmDialog(context: Context, var callback: ResultCallback?) : CenterPopupView(context),
    View.OnClickListener {

    // 已显示则关闭，否则以新的配置显示
    fun toggle() {
        if (isShow) {
            dismiss()
        } else {
            // Each show gets a new PopupInfo, so settings from any previous popupInfo are
            // dropped.
            val popupInfo = PopupInfo()
            popupInfo.hasShadowBg = true
            this.popupInfo = popupInfo
            show()
        }
    }

    lateinit var tv_dialog_title: TextView
    lateinit var tv_dialog_content: TextView
    lateinit var dialog_tv_cancel: TextView
    lateinit var dialog_tv_confirm: TextView


    override fun onCreate() {
        dialog_tv_confirm = findViewById(R.id.tv_confirm)
        dialog_tv_cancel = findViewById(R.id.tv_cancel)
        tv_dialog_title = findViewById(R.id.tv_title)
        tv_dialog_content = findViewById(R.id.tv_content)

        dialog_tv_cancel.setOnClickListener(this)
        dialog_tv_confirm.setOnClickListener(this)

    }



    override fun getImplLayoutId(): Int {
        return R.layout.dialog_custom_confirm
    }

    /**
     * Multiplying before dividing keeps integer precision; for 1080 pixels, 1080 × 240 = 259200,
     * and 259200 / 375 = 691.
     */
    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth() * 240 / 375
    }



    /**
     * Confirm passes an empty string as its result. With a null callback, either button just
     * dismisses, and any other view is ignored.
     */
    override fun onClick(view: View?) {
        if (view == dialog_tv_confirm) {
            callback?.onResult("")
            dismiss()
        } else if (view == dialog_tv_cancel) {
            callback?.onCancel()
            dismiss()
        }
    }
}
