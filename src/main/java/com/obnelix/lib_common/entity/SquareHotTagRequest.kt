/*
 * Request body holding only a media type for the hot-tag lookup.
 */
package com.obnelix.lib_common.entity

data class SquareHotTagRequest(
    val mediaType: Int
)
