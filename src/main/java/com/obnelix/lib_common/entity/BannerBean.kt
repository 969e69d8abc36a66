package com.obnelix.lib_common.entity

/**
 * A banner of an ad position; jumpType 0 opens an in-app link code, 1 a web address.
 */
data class BannerBean(
    val bannerCode: String,
    val bannerName: String?,
    val bannerImageUrl: String?,
    val remark: String?,
    val jumpType: Int,
    val jumpUrl: String?,
    /** The video a banner is shown beside, where it belongs to one. */
    val mediaInfoId: String? = null,
)
