/*
 * Centered popup built on the base class: the base class inflates the layout named by
 * getImplLayoutId, then onCreate binds the four text views and wires only the cancel button. The
 * title, content and confirm views get no text or handlers here, so they must be set after
 * onCreate. Width is capped by getMaxWidth.
 */
package com.obnelix.lib_common.dialog

import android.content.Context
import android.widget.TextView
import com.obnelix.lib_common.R
import com.obnelix.lib_common.onClick
import com.lxj.xpopup.core.CenterPopupView

class NormalDialog(context: Context) : CenterPopupView(context) {

    /**
     * Assigned in onCreate; reading any of them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var tv_title: TextView
    lateinit var tv_content: TextView
    lateinit var tv_cancel: TextView
    lateinit var tv_confirm: TextView

    override fun onCreate() {
        tv_title = this.findViewById(R.id.tv_title)
        tv_content = this.findViewById(R.id.tv_content)
        tv_cancel = this.findViewById(R.id.tv_cancel)
        tv_confirm = this.findViewById(R.id.tv_confirm)
        // Cancel just closes the popup.
        tv_cancel.onClick {
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_normal_dialog
    }

    override fun getMaxWidth(): Int {
        // Caps popup width at dp_240, converted to whole pixels by truncation.
        return context.resources.getDimensionPixelOffset(com.obnelix.lib_resource.R.dimen.dp_240);
    }
}
