/*
 * Click handler that reports 1 to the dialog's optional sex listener, then dismisses the dialog.
 */
package com.obnelix.lib_common.dialog

import android.view.View

class SexPickerDialogInitView1(//实例
    private val dialog: SexPickerDialog
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        dialog.onSexSelectedListener?.onSexSelected(1)
        dialog.dismiss()
    }
}
