package com.obnelix.lib_common.entity

/**
 * One chapter with its pages; preview is true while the chapter is locked and only the first
 * pages come back.
 */
data class ComicDetailResponse(
    val chapterId: String = "",
    val chapterName: String = "",
    val chapterSeq: Int = 0,
    val comicId: String = "",
    val comicName: String = "",
    val comicType: Int = 0,
    val payType: Int = 0,
    val userLevel: Int = 0,
    val goldPayUnit: Int = 0,
    val chapterPics: List<String>? = null,
    val preview: Boolean = false,
    val videoUrl: String? = null
)
