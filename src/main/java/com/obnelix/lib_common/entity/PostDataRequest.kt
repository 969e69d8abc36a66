/*
 * Post list query: paging by pageIdx, an ordering flag, and nullable user, label, refresh,
 * position, version, target and label filters.
 */
package com.obnelix.lib_common.entity

data class PostDataRequest(
    val userId: String?,
    val labelId: Int?,
    val pageIdx: Int,
    val pageSize: Int,
    val refreshCount: Int?,
    val positionName: String?,
    val version: String?,
    val targetUserId: String?,
    val orderByCreateTime: Int,
    val filterLabels: List<String>?,
)
