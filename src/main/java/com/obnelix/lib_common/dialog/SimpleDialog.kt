/*
 * A plain centered popup with a content text and a confirm text, both bound in onCreate, so
 * callers set their text or listeners afterwards; its width is capped at dp_240.
 */
package com.obnelix.lib_common.dialog

import android.content.Context
import android.widget.TextView

import com.obnelix.lib_common.R
import com.lxj.xpopup.core.CenterPopupView

class SimpleDialog(context: Context) : CenterPopupView(context) {

    lateinit var tvContent: TextView
    lateinit var tvConfirm: TextView

    override fun onCreate() {
        tvContent = findViewById(R.id.tv_content)
        tvConfirm = findViewById(R.id.tv_confirm)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_simple_layout
    }

    override fun getMaxWidth(): Int {
        return context.resources.getDimensionPixelOffset(com.obnelix.lib_resource.R.dimen.dp_240)
    }


}
