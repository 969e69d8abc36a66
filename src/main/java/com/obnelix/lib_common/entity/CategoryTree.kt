package com.obnelix.lib_common.entity

import androidx.databinding.BaseObservable

/**
 * A tag category and its children; check is the selection in the category list.
 */
data class CategoryTree(
    val tagCategoryId: String,
    val tagCategoryName: String,
    val child: List<Child>,
    var check: Boolean = false,
) : BaseObservable() {

    data class Child(
        val tagCategoryId: String,
        val tagCategoryName: String,
    )
}
