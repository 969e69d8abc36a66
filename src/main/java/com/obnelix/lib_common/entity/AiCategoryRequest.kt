/*
 * Pairs an AI type with page number and size for paging.
 */
package com.obnelix.lib_common.entity

data class AiCategoryRequest(
    val aiType: Int, // ai类型
    val pageNo: Int,
    val pageSize: Int,
)
