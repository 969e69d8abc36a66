/*
 * Plain data class for one record; every field has a default, so it can be built with no arguments
 * and missing values come out as empty strings or zero, not null.
 */
package com.obnelix.lib_common.entity

/**
 * Only downloadNum is var, so it can change on an existing instance.
 */
data class AiFaceResponse(
    val recordCode: String = "",
    val merchantAcct: String = "",
    val userCode: String = "",
    val userId: String = "",
    val userContentImg: String = "",
    val userFaceImg: String = "",
    val faceConfCode: String = "",
    val generateContent: String = "",
    val videoName: String = "",
    val failReason: String = "",
    val channelCode: String = "",
    val createTime: String = "",
    val updateTime: String = "",
    val expand: String = "",
    val payType: Int = 0,
    val costGoin: Int = 0,
    val aiStatus: Int = 0,
    val aiType: Int = 0,
    var downloadNum: Int = 0,
    val isDelete: Int = 0
)
