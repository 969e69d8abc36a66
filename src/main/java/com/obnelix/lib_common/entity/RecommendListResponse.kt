/*
 * Holds one recommended category and its media list, for display in a multi-item list.
 */
package com.obnelix.lib_common.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

data class RecommendListResponse(
    val categoryName:String,
    val categoryId:String,
    val mediaType:Int,
    val style:Int,
    val categoryLevel:Int,
    val mediaList:List<ShortVideoItem>,
):MultiItemEntity {
    /**
     * The style value doubles as the item type, so items with equal styles share one view type.
     */
    override val itemType: Int get() = style
}
