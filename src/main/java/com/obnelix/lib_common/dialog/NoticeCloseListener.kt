/*
 * Click callback that closes the given NoticeDialog when its view is tapped.
 */
package com.obnelix.lib_common.dialog

import android.view.View

class NoticeCloseListener(private val dialog: NoticeDialog):
    Function1<View, Unit> {
    override fun invoke(p1: View) {
        dialog.dismiss()
    }
}
