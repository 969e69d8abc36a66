/*
 * Banner query by position code and env, with an optional category id.
 */
package com.obnelix.lib_common.entity

data class BannerRequest(
    val positionCode: String?,
    val env: Int,
    val categoryId: Int?,
)
