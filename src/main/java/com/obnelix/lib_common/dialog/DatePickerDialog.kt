/*
 * Shows a full-width dialog anchored to the bottom that hosts a CustomDatePicker, and passes the
 * confirmed time in milliseconds to an OnTimeSelectedListener. onCreate sets up the window and
 * wires the cancel and confirm buttons. It then fills the picker's fields directly: a range from
 * the epoch (timestamp 0) to the current time, the five wheels for year, month, day, hour and
 * minute, and their limits. Confirm rejects a time later than now with a toast. Otherwise it calls
 * the listener first and dismisses afterwards.
 */
package com.obnelix.lib_common.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.obnelix.lib_common.onClick
import com.obnelix.lib_common.showToast
import com.obnelix.lib_resource.R
import java.util.Calendar

class DatePickerDialog(context: Context) : Dialog(context, R.style.SquareEntranceDialogStyle) {


    /**
     * When null, confirm just dismisses and no result is delivered.
     */
    private var timeSelectedListener: OnTimeSelectedListener? = null

    companion object {
        const val DEFAULT_INDEX = 0

    }

    interface OnTimeSelectedListener {
        fun onTimeSelected(timestamp: Long)
    }

    /**
     * Passing null removes a listener set earlier.
     */
    fun setOnTimeSelectedListener(listener: OnTimeSelectedListener?) {
        this.timeSelectedListener = listener
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(com.obnelix.lib_common.R.layout.date_picker_dialog)

        // MATCH_PARENT width, WRAP_CONTENT height and bottom gravity make the dialog a strip along
        // the bottom edge.
        window?.apply {
            var attributes = this.attributes
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
            setAttributes(attributes)
            setGravity(Gravity.BOTTOM)
            // 底部进入消失的动画
            setWindowAnimations(R.style.dialogWindowAnim)
        }

        setCancelable(true)
        val datePicker = findViewById<CustomDatePicker>(com.obnelix.lib_common.R.id.date_picker)

        val tvCancel = findViewById<TextView>(com.obnelix.lib_common.R.id.tv_cancel)
        val tvConfirm = findViewById<TextView>(com.obnelix.lib_common.R.id.tv_confirm)

        // Cancel closes the dialog without calling the listener.
        tvCancel.onClick {
            dismiss()
        }

        tvConfirm.onClick {
            // A null picker time becomes 0, which is never later than now, so it passes the check
            // below.
            val milliseconds = datePicker.longFormatTime ?: 0L

            // 选中的时间大于当前时间时提示，否则回调结果
            val currentTime = System.currentTimeMillis()
            // A negative difference means the selection is in the future, e.g. now 1000 and
            // selected 1500 give -500, so the toast shows and the dialog stays open.
            val time = currentTime - milliseconds

            if (time < 0) {
                context.showToast(R.string.text_can_not_greater_time)
                return@onClick
            }

            timeSelectedListener?.apply {
                onTimeSelected(milliseconds)
            }
            // Dismiss runs only after the listener has returned.
            dismiss()
        }

        val mContext = context
        val defaultTimestamp = 0L
        val endTimestamp = System.currentTimeMillis()

        // The start is 0 and the end is the current time, so the unranged branch runs only if the
        // clock reads at or before the epoch.
        if (defaultTimestamp >= endTimestamp || mContext == null) {
            datePicker.hasRange = false
        } else {
            datePicker.mContext = mContext
            datePicker.minCalendar = Calendar.getInstance().apply {
                timeInMillis = defaultTimestamp
            }
            datePicker.maxCalendar = Calendar.getInstance().apply {
                timeInMillis = endTimestamp
            }
            datePicker.selectedCalendar = Calendar.getInstance()
            // dialog_date_picker is inflated into the picker itself. Each wheel found in it then
            // reports selections back to the picker, which acts as its select listener.
            datePicker.view = LayoutInflater.from(datePicker.context).inflate(com.obnelix.lib_common.R.layout.dialog_date_picker, datePicker)
            datePicker.yearPicker = datePicker.view.findViewById(com.obnelix.lib_common.R.id.dpv_year)
            datePicker.yearPicker.setOnSelectListener(datePicker)
            datePicker.monthPicker = datePicker.view.findViewById(com.obnelix.lib_common.R.id.dpv_month)
            datePicker.monthPicker.setOnSelectListener(datePicker)
            datePicker.dayPicker = datePicker.view.findViewById(com.obnelix.lib_common.R.id.dpv_day)
            datePicker.dayPicker.setOnSelectListener(datePicker)
            datePicker.hourPicker = datePicker.view.findViewById(com.obnelix.lib_common.R.id.dpv_hour)
            datePicker.hourPicker.setOnSelectListener(datePicker)
            datePicker.minutePicker = datePicker.view.findViewById(com.obnelix.lib_common.R.id.dpv_minute)
            datePicker.minutePicker.setOnSelectListener(datePicker)
            // The selection starts at the minimum and is replaced further down by the clamped
            // current time.
            datePicker.selectedCalendar.timeInMillis = datePicker.minCalendar.timeInMillis
            datePicker.minYear = datePicker.minCalendar.get(Calendar.YEAR)
            // Calendar.MONTH counts from 0, so adding 1 gives 1 to 12, e.g. January 0 becomes 1.
            datePicker.minMonth = datePicker.minCalendar.get(Calendar.MONTH) + 1
            datePicker.minDay = datePicker.minCalendar.get(Calendar.DATE)
            datePicker.minHour = datePicker.minCalendar.get(Calendar.HOUR_OF_DAY)
            datePicker.minMinute = datePicker.minCalendar.get(Calendar.MINUTE)
            datePicker.maxYear = datePicker.maxCalendar.get(Calendar.YEAR)
            datePicker.maxMonth = datePicker.maxCalendar.get(Calendar.MONTH) + 1
            datePicker.maxDay = datePicker.maxCalendar.get(Calendar.DATE)
            datePicker.maxHour = datePicker.maxCalendar.get(Calendar.HOUR_OF_DAY)
            val maxMinute = datePicker.maxCalendar.get(Calendar.MINUTE)
            datePicker.maxMinute = maxMinute
            // Each of these flags is true when the two bounds differ in that unit, whatever the
            // names suggest.
            val yearEquals = datePicker.minYear != datePicker.maxYear
            val monthEquals = datePicker.minMonth != datePicker.maxMonth
            val dayEquals = datePicker.minDay != datePicker.maxDay
            val hourEquals = datePicker.minHour != datePicker.maxHour
            val minuteEquals = datePicker.minMinute != maxMinute
            // The first unit in which the bounds differ decides the setRange arguments, and no
            // call is made if all units match. With the epoch as the minimum, years differ, so the
            // call is setRange(12, 31, 23, 59), because the epoch falls in a 31-day month (January
            // 1970, or December 1969 in time zones behind UTC).
            if (yearEquals) {
                datePicker.setRange(
                    12, datePicker.minCalendar.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59
                )
            } else if (monthEquals) {
                datePicker.setRange(
                    datePicker.maxMonth, datePicker.minCalendar.getActualMaximum(
                        Calendar.DAY_OF_MONTH
                    ), 23, 59
                )
            } else if (dayEquals) {
                datePicker.setRange(datePicker.maxMonth, datePicker.maxDay, 23, 59)
            } else if (hourEquals) {
                datePicker.setRange(
                    datePicker.maxMonth, datePicker.maxDay, datePicker.maxHour, 59
                )
            } else if (minuteEquals) {
                datePicker.setRange(
                    datePicker.maxMonth, datePicker.maxDay, datePicker.maxHour, maxMinute
                )
            }
            // Marks the range as set, which lets the block below fill the year wheel.
            datePicker.hasRange = true
        }
        datePicker.setCanShowPreciseTime(false)
        datePicker.setScrollLoop(false)
        datePicker.setCanShowAnim(false)

        datePicker.setTextColor(R.color.white)

        // The default selection is now, clamped to the range. The maximum was read earlier in
        // onCreate, so a later clock value is pulled back to exactly the maximum.
        var selectTimestamp = System.currentTimeMillis()
        val hasRange = datePicker.hasRange
        if (hasRange && hasRange) {
            if (selectTimestamp < datePicker.minCalendar.timeInMillis) {
                selectTimestamp = datePicker.minCalendar.timeInMillis
            } else if (selectTimestamp > datePicker.maxCalendar.timeInMillis) {
                selectTimestamp = datePicker.maxCalendar.timeInMillis
            }
            datePicker.selectedCalendar.timeInMillis = selectTimestamp
            datePicker.yearList.clear()
            // Years run from the minimum to the maximum inclusive, e.g. 1970 to 2024 gives 55
            // entries.
            var i = datePicker.minYear
            while (i <= datePicker.maxYear) {
                datePicker.yearList.add(i.toString())
                i++
            }
            datePicker.yearPicker.setDataList(datePicker.yearList)
            // The wheel index is the selected year minus the minimum year, e.g. 2024 - 1970 = 54,
            // the last entry.
            datePicker.yearPicker.setSelected(datePicker.selectedCalendar.get(Calendar.YEAR) - datePicker.minYear)
            datePicker.updateTime(false, 0)
        }
        datePicker.dayPicker.visibility = View.VISIBLE
        datePicker.setTimeSelectedLister { time ->

        }
    }
}
