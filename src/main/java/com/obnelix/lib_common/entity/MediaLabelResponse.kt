/*
 * Holds one media category entry with its level ids, names and banner; the cover image getter
 * passes non-empty values through resolveUrl.
 */
package com.obnelix.lib_common.entity

import android.text.TextUtils
import com.obnelix.lib_common.resolveUrl

data class MediaLabelResponse(
    val bannerBean: BannerBean? = null,

    val categoryId: String = "",
    val categoryLevel: Int = 0,
    val childCount: Int = 0,
    val createTime: String = "",
    val firstCategoryId: String = "",
    val firstCategoryName: String = "",
    val layout: Int = 0,
    val mediaType: Int = 0,
    val merchantAcct: String = "",

    val parentId: String = "",
    val position: Int = 0,
    val secondCategoryId: String = "",
    val secondCategoryName: String = "",
    val status: Int = 0,
    val thirdCategoryId: String = "",
    val thirdCategoryName: String = "",
    val updateTime: String = "",
    val weight: Int = 0,
    var check: Boolean = false,
    val expand: String = ""
) {
    /**
     * Kept out of the constructor, so equals, copy and toString skip it; an empty value reads as
     * empty without calling resolveUrl.
     */
    var categoryCoverImg: String = ""
        get() = if (TextUtils.isEmpty(field)) "" else field.resolveUrl()
}
