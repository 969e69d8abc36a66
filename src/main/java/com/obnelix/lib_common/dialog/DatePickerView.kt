/*
 * A NumberPicker wheel that shows a list of strings. setDataList sets the texts and the index
 * range, setSelected moves the wheel to a clamped index, and the select listener maps the chosen
 * index back to its text.
 */
package com.obnelix.lib_common.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.NumberPicker

/** One wheel of CustomDatePicker, showing a list of texts. */
class DatePickerView(context: Context, attrs: AttributeSet? = null) : NumberPicker(context, attrs) {
    private var dataList: List<String> = emptyList()

    fun interface OnSelectListener {
        fun onSelect(view: View, selected: String)
    }

    fun setOnSelectListener(listener: OnSelectListener) {
        // The listener reads dataList at the new index, so it always sees the texts of the latest
        // setDataList. A call to setSelected moves the wheel without triggering it.
        setOnValueChangedListener { _, _, value -> listener.onSelect(this, dataList[value]) }
    }

    fun setDataList(list: List<String>) {
        // An empty list is ignored and the wheel keeps its previous texts; otherwise maxValue
        // would become -1.
        if (list.isEmpty()) return
        dataList = ArrayList(list)
        // displayedValues is cleared before the range changes, so the old array is never paired
        // with the new range. The new array is set only once minValue and maxValue match its
        // length.
        displayedValues = null
        minValue = 0
        maxValue = list.size - 1
        displayedValues = dataList.toTypedArray()
    }

    fun setSelected(index: Int) {
        // Out-of-range indexes are clamped: with five items, 7 selects index 4 and -1 selects
        // index 0.
        value = index.coerceIn(minValue, maxValue)
    }
}
