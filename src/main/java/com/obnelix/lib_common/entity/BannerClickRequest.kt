/*
 * Request body carrying the contentId of a clicked banner.
 */
package com.obnelix.lib_common.entity

data class BannerClickRequest(
    val contentId: String,
)
