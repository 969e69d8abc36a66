/*
 * Chapter query that names a single chapter by its id.
 */
package com.obnelix.lib_common.entity

data class PageChapterByChapterIdRequest(
    val chapterId: String,
)
