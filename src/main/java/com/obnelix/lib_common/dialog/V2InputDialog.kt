/*
 * A bottom XPopup with a text field and a send button. When the entry is not blank, the field is
 * cleared, the popup is dismissed and the text goes to the callback. The hint is stored in a
 * field, so setHint works both before and after onCreate binds the views.
 */
package com.obnelix.lib_common.dialog

import android.content.Context
import android.widget.EditText
import android.widget.TextView
import com.obnelix.lib_common.R
import com.obnelix.lib_common.onClick
import com.lxj.xpopup.core.BottomPopupView

class V2InputDialog(context: Context) : BottomPopupView(context) {
    lateinit var etInput: EditText
    lateinit var btSend: TextView
    private var callback: Callback? = null
    private var hint: String? = null

    override fun onCreate() {
        etInput = findViewById(R.id.etInput)
        btSend = findViewById(R.id.btSend)
        hint?.let { etInput.hint = it }
        btSend.onClick {
            val content = etInput.text.toString()
            // Blank input, including input of only spaces, does nothing and leaves the popup open.
            if (content.isBlank()) return@onClick
            etInput.text.clear()
            dismiss()
            callback?.onCompare(content)
        }
    }

    fun setHint(hint: String) {
        this.hint = hint
        // Before onCreate the view is not bound yet, so only the stored hint is kept; onCreate
        // applies it later.
        if (::etInput.isInitialized) etInput.hint = hint
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_input
    }

    interface Callback {
        fun onCompare(content: String)
    }
}
