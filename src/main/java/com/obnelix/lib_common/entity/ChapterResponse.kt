/*
 * Holds a chapter's details; the cover and preview links are stored raw and passed through
 * resolveUrl on each read.
 */
package com.obnelix.lib_common.entity

import com.obnelix.lib_common.resolveUrl

data class ChapterResponse(
    val chapterId: String,
    val chapterName: String,
    val chapterSeq: Int,
    val comicId: String,
    val comicName: String,
    val comicType: Int,
    val merchantAcct: String,
    val payType: Int,
    val userLevel: Int,
    val goldPayUnit: Int,
    val publishStatus: Int,
    val videoDuration: Int
) {
    /**
     * This is a body property, so equals, hashCode and copy ignore it.
     */
    var chapterCover: String = ""
        get() = field.resolveUrl()
    var previewUrl: String = ""
        get() = field.resolveUrl()
}
