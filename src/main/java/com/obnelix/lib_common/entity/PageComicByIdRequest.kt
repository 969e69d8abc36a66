/*
 * Comic query that identifies the comic by its string id.
 */
package com.obnelix.lib_common.entity

data class PageComicByIdRequest(
    val comicId: String,
)
