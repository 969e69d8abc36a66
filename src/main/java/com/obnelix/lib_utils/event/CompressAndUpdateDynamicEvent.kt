/*
 * Event bundling the fields needed to save a post: text, media, charge settings, labels and
 * location. Only video is a var, so a handler can replace it while every other field stays fixed.
 * When omitted, saveStatus defaults to 2 and classify to 0.
 */
package com.obnelix.lib_utils.event

import androidx.annotation.Keep

@Keep
data class CompressAndUpdateDynamicEvent(
    // 付费金币
    val chargeCoins: String,
    // 付费类型
    val chargeType: Int,
    // 视频封面
    val videoCover: String,
    // 所在位置描述
    val positionDescribe: String,
    val sync: Boolean,
    // 内容
    val content: String,
    // 视频
    var video: String,
    // 图片集
    val pictures: ArrayList<String>,
    val labels: ArrayList<String>,
    val type: Int,
    // 动态保存状态
    val saveStatus: Int = 2,
    // 地理位置id
    val positionId: String,
    // 所在位置
    val positionName: String,
    // 经纬度
    val coordinate: ArrayList<String>,
    // 时长
    val duration: Long,
    val title: String,
    // 文件类型
    val classify: Int = 0,
    // 视频类型
    val videoType: Int
)
