package com.obnelix.lib_common.entity

/**
 * A filter group of the appointment list; the codes of the checked items are sent.
 */
data class PaLabelResponse(
    val name: String,
    val itemList: List<Item>,
) {
    data class Item(
        val code: String,
        val name: String,
        var check: Boolean = false,
        val type: Int = 0,
    )
}
