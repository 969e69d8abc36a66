/*
 * Describes a selectable tag for data binding, with a check flag and a cover image path that is
 * resolved on each read.
 */
package com.obnelix.lib_common.entity

import android.text.TextUtils
import androidx.databinding.BaseObservable
import com.obnelix.lib_common.resolveUrl

/**
 * check defaults to false and is a constructor property, so toggling it changes equals and
 * hashCode.
 */
data class LabelResponse(
    val hot: Int,
    val top: Int,
    val tagId: String,
    val tagName: String,
    val labelUrl: Any,
    val origin: Int,
    val removeNote: Any,
    val sortNo: Any,
    val status: Int,
    val traditionalLabelName: String,
    val type: Int,
    var check: Boolean = false // 是否被选中
) : BaseObservable(){

    //标签图片
    var tagCoverImg: String = ""
        get() = if(TextUtils.isEmpty(field)) ""else field.resolveUrl()
        set(value) {
            // The raw path is stored, and the getter returns an empty value as "" without passing
            // it to resolveUrl.
            field = value
        }
}
