package com.obnelix.lib_common.entity

/**
 * An activity and the posts users showed in it.
 */
data class ActiveResponse(
    val id: Int,
    val title: String,
    val content: String,
    val coverImg: String,
    var activityStatus: Int,
    var joined: Boolean,
    val list: List<ActiveOrderShow>,
) {
    data class ActiveOrderShow(
        val userInfo: IUserInfo,
        val fileType: Int,
        val pics: List<String>,
        val text: String,
        val video: ContentVideoRequest?,
        val createTime: String,
    )
}
