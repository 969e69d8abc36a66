/*
 * Server data for an activity and its showcase posts. activityStatus, joined, liked and likes are
 * var, so a screen can update them in place after an action.
 */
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
    val vipLevel: Int = 0,
    var liked: Boolean = false,
    var likes: Int = 0,
) {
    /**
     * One user post in the activity: its author, file type, pictures or video, text and time.
     */
    data class ActiveOrderShow(
        val userInfo: IUserInfo,
        val fileType: Int,
        val pics: List<String>,
        val text: String,
        val video: ContentVideoRequest?,
        val createTime: String,
    )
}
