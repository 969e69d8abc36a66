/*
 * Paging and media-type parameters; categoryId defaults to null when omitted.
 */
package com.obnelix.lib_common.entity

data class RandomRequest(
    val pageNo: Int,
    val pageSize: Int,
    val mediaType: Int,
    val categoryId: String ?=null,
)
