/*
 * Click handler that reports 0 to the dialog's optional sex listener, then dismisses the dialog.
 */
package com.obnelix.lib_common.dialog

import android.view.View

class SexPickerDialogInitView2(//实例
    private val dialog: SexPickerDialog
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        dialog.onSexSelectedListener?.onSexSelected(0)
        dialog.dismiss()
    }
}
