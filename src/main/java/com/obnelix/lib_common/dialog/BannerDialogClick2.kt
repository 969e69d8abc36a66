package com.obnelix.lib_common.dialog

import android.view.View

/**
 * View click handler; every click closes the dialog.
 */
internal class BannerDialogClick2(private val dialog: MainBannerDialog) : Function1<View, Unit> {
    override fun invoke(v: View) {
        dialog.dismiss()
    }
}
