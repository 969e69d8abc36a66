/*
 * Keeps five wheel views in step with one selected Calendar. When a wheel changes, onSelect finds
 * its position among the wheels and updateTime refills every wheel after it, narrowing a wheel's
 * range while the values above it sit on the min or max bound. updateTime then writes all five
 * values into selectedCalendar and can report the time in milliseconds. The lateinit views, the
 * bounds and selectedCalendar must all be set before fill or updateTime runs.
 */
package com.obnelix.lib_common.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import java.util.Calendar

/** Year, month, day, hour and minute wheels between minCalendar and maxCalendar. */
class CustomDatePicker(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs),
    DatePickerView.OnSelectListener {
    var mContext: Context = context
    /**
     * longFormatTime stays null until this flag is true.
     */
    var hasRange = false
    lateinit var minCalendar: Calendar
    lateinit var maxCalendar: Calendar
    lateinit var selectedCalendar: Calendar
    lateinit var view: View
    lateinit var yearPicker: DatePickerView
    lateinit var monthPicker: DatePickerView
    lateinit var dayPicker: DatePickerView
    lateinit var hourPicker: DatePickerView
    lateinit var minutePicker: DatePickerView
    var minYear = 0
    var minMonth = 0
    var minDay = 0
    var minHour = 0
    var minMinute = 0
    var maxYear = 0
    var maxMonth = 0
    var maxDay = 0
    var maxHour = 0
    var maxMinute = 0
    val yearList = ArrayList<String>()
    private var canShowAnim = true
    private var timeSelectedListener: ((Long) -> Unit)? = null

    val longFormatTime: Long?
        get() = if (hasRange) selectedCalendar.timeInMillis else null

    private fun pickers() = listOf(yearPicker, monthPicker, dayPicker, hourPicker, minutePicker)

    /**
     * Wheel labels are two-digit strings, and the selection is an index into that list. For
     * example, a range of 1 to 12 with 15 selected is clamped to 12, which is index 11.
     */
    private fun fill(picker: DatePickerView, from: Int, to: Int, selected: Int) {
        picker.setDataList((from..to).map { String.format("%02d", it) })
        picker.setSelected(selected.coerceIn(from, to) - from)
        // Each refill fades in from 30% opacity over 200 ms unless setCanShowAnim turned this off.
        if (canShowAnim) picker.startAnimation(AlphaAnimation(0.3f, 1f).apply { duration = 200 })
    }

    /** Fills the wheels below the year up to the given limits. */
    fun setRange(month: Int, day: Int, hour: Int, minute: Int) {
        // Month and day start at 1 and hour and minute at 0, each with its lowest value selected.
        fill(monthPicker, 1, month, 1)
        fill(dayPicker, 1, day, 1)
        fill(hourPicker, 0, hour, 0)
        fill(minutePicker, 0, minute, 0)
    }

    fun setCanShowPreciseTime(show: Boolean) {
        hourPicker.visibility = if (show) View.VISIBLE else View.GONE
        // The minute wheel copies the hour wheel's visibility, so the two are always shown or
        // hidden together.
        minutePicker.visibility = hourPicker.visibility
    }

    fun setScrollLoop(loop: Boolean) {
        pickers().forEach { it.wrapSelectorWheel = loop }
    }

    fun setCanShowAnim(show: Boolean) {
        canShowAnim = show
    }

    fun setTextColor(colorRes: Int) {
        val color = ContextCompat.getColor(context, colorRes)
        pickers().forEach { it.textColor = color }
    }

    fun setTimeSelectedLister(listener: (Long) -> Unit) {
        timeSelectedListener = listener
    }

    /**
     * Parses the label at the wheel's current index, which depends on fill writing numeric labels.
     */
    private fun DatePickerView.current() = displayedValues[value].toInt()

    /** Refits the wheels after `field` (0 year ... 3 hour) to the selected year and the range. */
    fun updateTime(notify: Boolean, field: Int) {
        val c = selectedCalendar
        val year = yearPicker.current()
        // The month range narrows to minMonth in the min year and to maxMonth in the max year. The
        // calendar's current month stays selected if it still fits; otherwise it is clamped to the
        // nearer end.
        if (field <= 0) fill(monthPicker, if (year == minYear) minMonth else 1, if (year == maxYear) maxMonth else 12, c.get(Calendar.MONTH) + 1)
        val month = monthPicker.current()
        // These are true only when the year and the month both sit on a bound, and only then is
        // the day range limited.
        val atMin = year == minYear && month == minMonth
        val atMax = year == maxYear && month == maxMonth
        // Finds the number of days in the chosen month from a cleared calendar; a leap-year
        // February gives 29 and April gives 30.
        val days = Calendar.getInstance().apply { clear(); set(year, month - 1, 1) }.getActualMaximum(Calendar.DAY_OF_MONTH)
        if (field <= 1) fill(dayPicker, if (atMin) minDay else 1, if (atMax) maxDay else days, c.get(Calendar.DATE))
        val day = dayPicker.current()
        val atMinDay = atMin && day == minDay
        val atMaxDay = atMax && day == maxDay
        // The hour range narrows only when the year, the month and the day all sit on a bound.
        if (field <= 2) fill(hourPicker, if (atMinDay) minHour else 0, if (atMaxDay) maxHour else 23, c.get(Calendar.HOUR_OF_DAY))
        val hour = hourPicker.current()
        // The minute range narrows only when the hour also equals the bound's hour.
        if (field <= 3) fill(minutePicker, if (atMinDay && hour == minHour) minMinute else 0, if (atMaxDay && hour == maxHour) maxMinute else 59, c.get(Calendar.MINUTE))
        // The calendar is written only after every refill, so it holds the clamped values the
        // wheels now show.
        c.set(year, month - 1, day, hour, minutePicker.current())
        if (notify) timeSelectedListener?.invoke(c.timeInMillis)
    }

    override fun onSelect(view: View, selected: String) {
        // indexOf gives 0 to 4 for the wheels. A minute change (4) refills nothing and only stores
        // and reports the time, while a view that is not one of the wheels gives -1, which refills
        // them all.
        updateTime(true, pickers().indexOf(view))
    }
}
