package com.obnelix.lib_common.entity

/**
 * 参数
[userId]:用户id
[label]:标签
[vague]:模糊匹配
 * */
data class DynamicListRequest(
    val userId: String?,
    val type: Int? = null,
    val label: String?,
    val oneself: Boolean,
    val classify: Int? = null,
    val vague: String? = null,
    val dynamicBrowseType: Int = 1,
    val videoType: Int? = null
)
