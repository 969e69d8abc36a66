/*
 * Binds banner and video items into a short card and supports BRVAH load-more through
 * LoadMoreModule. Banners show their remark and image and open through bannerClick, using the
 * activity passed in or set later. Videos show their duration, cover and shared info, plus a liked
 * or unliked icon chosen by hasFavor. Video taps are handed to the adapter's own item-click
 * listener rather than handled here.
 */
package com.obnelix.module_shortvideo.adapter

import android.app.Activity
import android.widget.ImageView
import app.ai.teldevo.ResponseUnwrapper
import com.obnelix.lib_common.bannerClick
import com.obnelix.lib_common.loadImage
import com.obnelix.lib_common.onClick
import com.obnelix.lib_common.entity.ShortVideoItem
import com.obnelix.module_shortvideo.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import util.DurationFormatter

class TypeS4TopicAdapter(activity: Activity?=null) :
    BaseQuickAdapter<ShortVideoItem, BaseViewHolder>(R.layout.item_topic_s4, null), com.chad.library.adapter.base.module.LoadMoreModule {
    var activity: Activity? = activity


    override fun convert(holder: BaseViewHolder, item: ShortVideoItem) {
        // Set on every bind because recycled holders switch between banner and video items.
        holder.setVisible(R.id.tv_type, item.bannerBean == null)
        holder.setVisible(R.id.ll_like, item.bannerBean == null)
        holder.setVisible(R.id.tv_time, item.bannerBean == null)
        if (item.bannerBean != null) {
            holder.setText(R.id.tv_content, item.bannerBean?.remark)
            val img: ImageView = holder.getView(R.id.img)
            img.loadImage(
                item.bannerBean?.bannerImageUrl,
                com.obnelix.lib_resource.R.drawable.ic_empty_short,
                place = com.obnelix.lib_resource.R.drawable.ic_empty_short
            )
            holder.itemView.onClick {
                // Without an activity the tap is ignored; bannerBean was checked non-null above.
                activity?.let { bannerClick(it, item.bannerBean!!) }
            }
        } else {
            holder.setText(R.id.tv_time, item.video?.let {
                DurationFormatter.formatDuration(it.videoDuration)
            })
            val img: ImageView = holder.getView(R.id.img)
            img.loadImage(
                item.video?.videoCoverImg,
                com.obnelix.lib_resource.R.drawable.ic_empty_short,
                place = com.obnelix.lib_resource.R.drawable.ic_empty_short
            )
            
            ResponseUnwrapper.bindVideoInfo(holder, item)
            // A holder that showed a banner gets the adapter's item click back.
            holder.itemView.onClick { setOnItemClick(it, holder.layoutPosition - headerLayoutCount) }
            holder.setImageResource(
                R.id.img_like,
                if (item.hasFavor) com.obnelix.lib_resource.R.drawable.ic_iconliked_1 else com.obnelix.lib_resource.R.drawable.ic_iconlike_1
            )
        }


    }
}
