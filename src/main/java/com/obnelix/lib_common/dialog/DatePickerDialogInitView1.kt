/*
 * Click handler that only closes the date picker dialog it holds.
 */
package com.obnelix.lib_common.dialog

import android.view.View

/**
 * 点击后关闭日期选择对话框
 */
internal class DatePickerDialogInitView1(val dialog: DatePickerDialog) :
    (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
    }
}
