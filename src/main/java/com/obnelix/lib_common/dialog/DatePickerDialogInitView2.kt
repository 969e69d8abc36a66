/*
 * Confirm click handler that passes the picker's selected time in milliseconds to the dialog's
 * listener, if one is set, and then closes the dialog.
 */
package com.obnelix.lib_common.dialog

import android.view.View

/**
 * 点击确认：回调所选时间并关闭对话框
 */
internal class DatePickerDialogInitView2(
    val dialog: DatePickerDialog,
    val datePicker: CustomDatePicker
) :
    (View) -> Unit {
    override fun invoke(view: View) {
        dialog.timeSelectedListener?.onTimeSelected(
            datePicker.selectedTime.timeInMillis
        )
        dialog.dismiss()
    }
}
