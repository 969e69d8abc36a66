/*
 * Binds each item's product icon and name into a cell. A tap opens NavigationDetailActivity with
 * the tapped item serialized to JSON in the "data" extra. Subclasses may pass their own layout,
 * which must still contain img and tv_name.
 */
package com.sf.module_navigation.adapter

import android.app.Activity
import android.content.Intent
import android.widget.ImageView
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnelix.lib_common.entity.ShortVideoItem
import com.obnelix.lib_common.loadImage
import com.sf.module_navigation.R
import com.sf.module_navigation.detail.NavigationDetailActivity

/**
 * 导航宫格：图标和名称，点击进入详情
 */
open class NavigationAdapter(val activity: Activity, layoutId: Int = R.layout.item_navigation) :
    BaseQuickAdapter<ShortVideoItem, BaseViewHolder>(layoutId) {

    init {
        setOnItemClickListener { _, _, position ->
            activity.startActivity(
                Intent(activity, NavigationDetailActivity::class.java)
                    .putExtra("data", GsonUtils.toJson(data[position]))
            )
        }
    }

    override fun convert(holder: BaseViewHolder, item: ShortVideoItem) {
        // A null product passes a null icon and a null name on to loadImage and setText.
        holder.getView<ImageView>(R.id.img).loadImage(item.product?.productIcon)
        holder.setText(R.id.tv_name, item.product?.productName)
    }
}
