package com.obnelix.lib_common.entity

//ai模型免费次数
data class AIFreeTimesResponse(
    val freeTimes: Int, //ai换脸
    val coin: Int, //金币余额
    val photo: Int, //ai写真
)
