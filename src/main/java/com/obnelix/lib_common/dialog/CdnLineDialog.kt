/*
 * Shows a modal dialog from the dialog_cdn_line layout that the user cannot close, while show and
 * dismiss only defer to the base class.
 */
package com.obnelix.lib_common.dialog

import android.content.Context
import com.airbnb.lottie.LottieAnimationView
import com.obnelix.lib_common.base.BaseDialog
import com.obnelix.lib_resource.R

// 不可取消的弹窗
class CdnLineDialog(context: Context) : BaseDialog(context, R.style.CustomDialog) {


    override fun initViews() {
        val img = findViewById<LottieAnimationView>(com.obnelix.lib_common.R.id.img)
        // With both flags off, neither a touch outside nor the back key closes the dialog, so only
        // a dismiss call from code removes it.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }

    override fun getLayoutId(): Int {
        return com.obnelix.lib_common.R.layout.dialog_cdn_line
    }

    override fun dismiss() {
        super.dismiss()
    }

    override fun show() {
        super.show()
    }
}
