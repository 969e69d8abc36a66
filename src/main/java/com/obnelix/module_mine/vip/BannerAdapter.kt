/*
 * Loads each BannerBean's bannerImageUrl into an item_banner_proxy row and passes a tapped banner
 * to bannerClick.
 */
package com.obnelix.module_mine.vip

import android.app.Activity
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnelix.lib_common.bannerClick
import com.obnelix.lib_common.entity.BannerBean
import com.obnelix.lib_common.loadImage
import com.obnelix.module_mine.R

/** The promotion page's banners in a row; a tap follows the banner's link. */
class BannerAdapter : BaseQuickAdapter<BannerBean, BaseViewHolder>(R.layout.item_banner_proxy) {
    init {
        // Set once in init. The context is read when a tap happens and cast to Activity, so the
        // list must be hosted by an Activity.
        setOnItemClickListener { _, _, position -> bannerClick(context as Activity, getItem(position)) }
    }

    override fun convert(holder: BaseViewHolder, item: BannerBean) {
        holder.getView<ImageView>(R.id.img).loadImage(item.bannerImageUrl)
    }
}
