package com.obnelix.lib_common.entity

/**
 * 活动展示请求数据
 */
data class ActiveShowRequest(
    val activityId: Int,
    val fileType: Int,
    val pics: List<String>,
    val text: String,
    val video: ContentVideoRequest,
)
