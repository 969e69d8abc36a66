/*
 * List item that pairs a title with an int icon value.
 */
package com.obnelix.lib_common.entity

data class VipItemResponse(
    val title: String,
    val icon: Int,
)
