package com.obnelix.lib_common.entity

import adapter.MultiTypeItem

/**
 * 活动详情Post数据集合
 */
data class ActiveInfoEntity(

    var comment:ActiveResponse.ActiveOrderShow?,
    var activeResponse:ActiveResponse?

) : MultiTypeItem{
    /**
     * Type 0 when comment is null, otherwise 1; activeResponse never decides.
     */
    override fun getItemType(): Int {
        return if(comment == null) 0 else 1
    }

}
