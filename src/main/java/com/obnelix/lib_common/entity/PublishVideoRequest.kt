/*
 * Gathers the video, cover, text, type and extension fields sent when publishing a video article.
 */
package com.obnelix.lib_common.entity

data class PublishVideoRequest(
    val videoType: Int,
    val videoDuration: Long,
    val mediaCoverImg: String,
    val articleContent: String,//内容
    val videoUrl: String,//视频url
    val videoPreviewUrl: String,//视频预览url
    val articlePictureUrl: String,
    val expand: String,//拓展
    val articleType: Int,
    val title: String
)
