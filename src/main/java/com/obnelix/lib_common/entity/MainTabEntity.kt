/*
 * Holds one main-tab category record with its category hierarchy fields, plus mutable selected and
 * red-dot flags and two icon strings whose getters turn relative paths into full URLs on read.
 */
package com.obnelix.lib_common.entity

import com.obnelix.lib_common.resolveUrl

data class MainTabEntity(
    val categoryCoverImg: String,
    val categoryId: String,
    val categoryLevel: Int,
    val childCount: Int,
    val createTime: String,
    val firstCategoryId: String,
    val firstCategoryName: String,
    val layout: Any,
    val mediaType: Any,
    val merchantAcct: String,
    val parentId: String,
    val position: Int,
    val secondCategoryId: String,
    val secondCategoryName: String,
    val status: Int,
    val thirdCategoryId: Any,
    val thirdCategoryName: Any,
    val updateTime: String,
    val expand: String,
    val weight: Int,
    val checkPic: Int,
    val pic: Int,
    var check:Boolean = false,//是否选中
    var showRed:Boolean = false,//是否显示小红点
    ) {
    var clickOnIcon: String = ""//点击时候的Icon
        get() {
            // A value starting with "http", in any letter case, is returned as stored; any other
            // value goes through resolveUrl.
            return if(field.startsWith("http",true)){
                field
            }else field.resolveUrl()
        }
    /**
     * Same rule as clickOnIcon: the field keeps the raw value and only the getter resolves it.
     */
    var clickOutIcon: String = ""//未点击时候的Icon
        get() {
        return if(field.startsWith("http",true)){
            field
        }else field.resolveUrl()
    }
}
