/*
 * Pairs an optional comment and an optional activity as one row of a multi-type list.
 */
package com.obnelix.lib_common.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 活动详情Post数据集合
 */
data class ActiveInfoEntity(

    var comment:ActiveResponse.ActiveOrderShow?,
    var activeResponse:ActiveResponse?

) : MultiItemEntity{
    override val itemType: Int get() {
        // A null comment gives type 0; any comment gives type 1.
        return if(comment == null) 0 else 1
    }

}
