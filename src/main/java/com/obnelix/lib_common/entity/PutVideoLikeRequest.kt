package com.obnelix.lib_common.entity

/*
点赞取消点赞
 */
data class PutVideoLikeRequest(
    val mediaId: String,
    val favorType: Int,
)
