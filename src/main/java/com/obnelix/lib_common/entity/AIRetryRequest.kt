package com.obnelix.lib_common.entity

//ai换脸重试
data class AIRetryRequest(
    val recordCode:String
)
