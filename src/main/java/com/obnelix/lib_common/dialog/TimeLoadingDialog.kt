/*
 * Shows a loading dialog from time_loading_dialog that neither back nor a touch outside can close.
 * Callers update its text through textView, which is bound only after initViews has run.
 */
package com.obnelix.lib_common.dialog

import android.content.Context
import android.widget.TextView
import com.obnelix.lib_common.base.BaseDialog
import com.obnelix.lib_resource.R

class TimeLoadingDialog(context: Context) : BaseDialog(context, R.style.CustomDialog) {

    lateinit var textView: TextView
    override fun initViews() {
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        textView = findViewById(com.obnelix.lib_common.R.id.tv)
    }

    override fun getLayoutId(): Int = com.obnelix.lib_common.R.layout.time_loading_dialog


}
