package com.obnelix.lib_common.entity

/**
 * A comic or article found by a search.
 */
data class SearchResponse(
    val mediaId: String,
    val comicVo: ComicResponse.ComicVo?,
    val article: ShortVideoItem.Article?,
    val tagList: List<ShortVideoItem.Tag>?,
    var hasFavor: Boolean,
    val favorCount: Int,
    val viewCount: Int,
)
