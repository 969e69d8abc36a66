/*
 * Shows a cancellable loading dialog from the dialog_loading layout with an optional title line.
 * titleView is bound in initViews, so setTitle can only be used after that has run; an earlier
 * call hits the unset lateinit property and throws.
 */
package com.obnelix.lib_common.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.obnelix.lib_common.base.BaseDialog
import com.obnelix.lib_resource.R

class LoadingTitleDialog(context: Context) : BaseDialog(context, R.style.CustomDialog) {

    lateinit var titleView: TextView

    fun setTitle(title: String?) {
        // A null or empty title hides the view with GONE so it takes no space, e.g. "" hides it
        // while "Loading" shows it.
        if (TextUtils.isEmpty(title)) {
            titleView.visibility = View.GONE
        } else {
            titleView.visibility = View.VISIBLE
        }
        titleView.text = title
    }

    fun showDialog() {
        show()
    }

    override fun initViews() {

        titleView = findViewById(com.obnelix.lib_common.R.id.tv_title)

        val img = findViewById<LottieAnimationView>(com.obnelix.lib_common.R.id.img)
        // A touch outside or the back key closes this dialog.
        setCanceledOnTouchOutside(true)
        setCancelable(true)
    }

    override fun getLayoutId(): Int {
        return com.obnelix.lib_common.R.layout.dialog_loading
    }

    override fun dismiss() {
        super.dismiss()
    }

    override fun show() {
        super.show()
    }
}
