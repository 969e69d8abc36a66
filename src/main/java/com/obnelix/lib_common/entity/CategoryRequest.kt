/*
 * Immutable request pairing a merchant account with an integer media type.
 */
package com.obnelix.lib_common.entity

data class CategoryRequest(
    val merchantAcct:String,
    val mediaType: Int, //	媒体类型

)
