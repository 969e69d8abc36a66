package com.obnelix.lib_common.entity

import androidx.databinding.BaseObservable

/**
 * Equality and hashCode cover every field, including check, so toggling check changes equality.
 */
data class Tags(
    var merchantAcct: String ="",
    var tagId: String="",
    var tagName: String="",
    var weight: Int =0,  // 直接使用 Int 类型
    var status: Int = 0,   // 直接使用 Int 类型
    var mediaType: Int = 1, // 直接使用 Int 类型
    var hot: Int =0,
    var tagCoverImg: String? = null,
    var createTime: String? = null,
    var createAcct: String? = null,
    var updateTime: String="",
    var updateAcct: String="",
    var tagCategoryId: String="",
    var tagCategoryName: String? = null,
    var firstTagCategoryId: String? = null,
    var firstTagCategoryName: String? = null,
    var check:Boolean =false
):BaseObservable() {
    /** A choice that is no label: name shown, type the media type. */
    constructor(name: String, type: Int, check: Boolean) : this(tagName = name, mediaType = type, check = check)
}
