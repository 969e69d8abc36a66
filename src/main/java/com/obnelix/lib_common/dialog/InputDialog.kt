/*
 * Full-width, bottom-aligned dialog that collects one line of text. Tapping send passes any
 * non-empty text to inputListener, then clears the field, hides the keyboard and dismisses. At
 * startup the field takes focus and a delayed task is posted on the main looper.
 */
package com.obnelix.lib_common.dialog

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.KeyboardUtils
import com.obnelix.lib_common.R
import com.obnelix.lib_common.base.BaseDialog
import com.obnelix.lib_common.onClick

class InputDialog(context: Context, var inputListener: ResultCallback?) : BaseDialog(context, com.obnelix.lib_resource.R.style.CustomDialog) {
    var inputEdit: EditText? = null
    var sendButton: TextView? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_input
    }

    override fun initViews() {
        sendButton = contentView.findViewById(R.id.btSend)
        inputEdit = contentView.findViewById(R.id.etInput)
        setFullWidth()
        setBottomGravity()
        setCanceledOnTouchOutside(true)
        sendButton?.onClick {
            // Only a zero-length string is rejected, so text made only of spaces still passes.
            if(TextUtils.isEmpty(inputEdit?.text.toString())){
                return@onClick
            }
            inputListener?.onResult(inputEdit?.text.toString())
            // Cleared after the callback has its copy, so a reopened dialog starts empty.
            inputEdit?.text?.clear()
            inputEdit?.apply {
                KeyboardUtils.hideSoftInput(this)
            }
            dismiss()
        }

        inputEdit?.requestFocus()
        // 延迟 200 毫秒执行
        Handler(Looper.getMainLooper()).postDelayed(androidx.core.widget.DelayedUiTask(this, 2), 200)
        // Passing 0 clears the window animations, so the dialog appears without one.
        window?.setWindowAnimations(0)
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
