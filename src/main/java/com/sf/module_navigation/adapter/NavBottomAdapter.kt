/*
 * Reuses NavigationAdapter's click handling and its icon and name binding with the bottom row
 * layout, then fills in the description and a count.
 */
package com.sf.module_navigation.adapter

import android.app.Activity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnelix.lib_common.entity.ShortVideoItem
import com.obnelix.lib_common.formatCount
import com.sf.module_navigation.R

/**
 * 推荐列表：图标、名称、简介和下载次数
 */
class NavBottomAdapter(activity: Activity) : NavigationAdapter(activity, R.layout.item_navigation_bottom) {

    override fun convert(holder: BaseViewHolder, item: ShortVideoItem) {
        super.convert(holder, item)
        holder.setText(R.id.tv_desc, item.product?.productDetail)
        // The shown count is viewCount plus fakeViewCount, for example 1200 + 300 gives 1500,
        // before formatCount formats it.
        holder.setText(R.id.tv_num, (item.viewCount + item.fakeViewCount).formatCount())
    }
}
