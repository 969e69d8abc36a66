/*
 * Response holding the inner banners of a category list.
 */
package com.obnelix.lib_common.entity

data class QueryCategoryInnerResponse(
    val innerBanners: List<BannerBean>,
)
