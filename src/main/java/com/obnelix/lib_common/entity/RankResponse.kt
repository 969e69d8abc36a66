/*
 * Holds an item's image and video URLs, tags, title, id and type; isPage defaults to false.
 */
package com.obnelix.lib_common.entity

data class RankResponse(
    val image_url: String,
    val video_url: String,
    val updated_at: String,
    val tags: List<String>,
    val title: String,
    val id: Long,
    val type: Int,

    val isPage: Boolean=false

)
