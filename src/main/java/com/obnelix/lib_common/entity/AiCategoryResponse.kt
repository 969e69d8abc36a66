/*
 * Holds one AI category's fields as plain values; image height, image width and expand may be
 * absent and then default to null.
 */
package com.obnelix.lib_common.entity

data class AiCategoryResponse(
    val categoryCode: String,
    val merchantAcct: String,
    val aiType: Int,
    val categoryName: String,
    val categoryImgHeight: Int? = null,
    val categoryImgWidth: Int? = null,
    val aiStatus: Int,
    val aiSort: Int,
    val createAcct: String,
    val createTime: String,
    val updateAcct: String,
    val updateTime: String,
    val expand: String? = null,
)
