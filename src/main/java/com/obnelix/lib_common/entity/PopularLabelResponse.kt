/*
 * A page of popular labels; dataList is private and read only through getDataList.
 */
package com.obnelix.lib_common.entity

data class PopularLabelResponse(
    private val dataList: List<Label>,
    val hasNext: Boolean,
) {
    fun getDataList(): List<Label> = dataList

    data class Label(
        val labelName: String,
        val id: String? = null,
        val clickCount: Int = 0,
    )
}
