/*
 * Click handler, callable with any View, that dismisses the MainBannerDialog it was built with.
 */
package com.obnelix.lib_common.dialog

import android.view.View

internal class BannerDialogDismissClick(private val dialog: MainBannerDialog) : Function1<View, Unit> {
    override fun invoke(v: View) {
        dialog.dismiss()
    }
}
