package com.obnelix.lib_common.entity

import com.google.gson.annotations.SerializedName

/**
 * One AI undress record; aiStatus 1 queued, 2 done, 3 failed, 4 error, 5 rejected picture.
 */
class AiResponse(
    val recordCode: String = "",
    val generateImg: String = "",
    val uploadImg: String = "",
    val failReason: String = "",
    val createTime: String = "",
    val payType: Int = 0,
    val costGoin: Int = 0,
) {
    @SerializedName("aiStatus")
    private var status: Int = 0

    val aiStatus: Int get() = status

    fun setAiStatus(aiStatus: Int) {
        status = aiStatus
    }
}
