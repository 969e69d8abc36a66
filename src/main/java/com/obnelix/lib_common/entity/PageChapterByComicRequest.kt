/*
 * Paged chapter list query for one comic, identified by comicId.
 */
package com.obnelix.lib_common.entity

data class PageChapterByComicRequest(
    val pageNo: Int,
    val pageSize: Int,
    val comicId: String,
)
