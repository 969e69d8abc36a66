/*
 * Binds the product icon, name and description into rows. A tap hands the tapped item to
 * productClick together with the Activity that hosts the row.
 */
package com.sf.module_navigation.adapter

import android.app.Activity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnelix.lib_common.entity.ShortVideoItem
import com.obnelix.lib_common.loadImage
import com.obnelix.lib_common.productClick
import com.sf.module_navigation.R

/**
 * 竖向列表：图标、名称和简介，点击直接打开产品链接
 */
class NavigationType2Adapter : BaseQuickAdapter<ShortVideoItem, BaseViewHolder>(R.layout.item_navigation_type2) {

    init {
        setOnItemClickListener { _, view, position ->
            (view.context as? Activity)?.let { productClick(it, data[position]) }
        }
    }

    override fun convert(holder: BaseViewHolder, item: ShortVideoItem) {
        holder.getView<android.widget.ImageView>(R.id.img).loadImage(item.product?.productIcon)
        holder.setText(R.id.tv_name, item.product?.productName)
        holder.setText(R.id.tv_desc, item.product?.productDetail)
    }
}
