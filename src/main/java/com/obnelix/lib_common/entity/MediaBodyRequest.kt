/*
 * Request body naming one media item; publishStatus defaults to 0 and userId to null.
 */
package com.obnelix.lib_common.entity

data class MediaBodyRequest(
    val mediaId: String,
    val mediaType: Int,
    val publishStatus: Int? = 0,
    val userId: String? = null,
)
