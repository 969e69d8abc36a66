package com.obnelix.module_mine.withdraw

import android.view.View
import com.obnelix.lib_common.dialog.NormalDialog

/**
 * Click handler that calls dismiss on the held dialog, whichever view was clicked.
 */
internal class DismissNormalDialogListener(private val normalDialog: NormalDialog) : (View) -> Unit {
    override fun invoke(it: View) {
        normalDialog.dismiss()
    }
}
