/*
 * Binds each ShortVideoItem of a paging list to a wide cover row and takes one of two paths. A row
 * with bannerBean shows the banner's image and remark and passes clicks to bannerClick. A video
 * row shows its cover, duration and info, and a click opens either the detail page or the swipe
 * player. The click handler is replaced on each bind, so a recycled view never keeps an earlier
 * row's action.
 */
package com.obnelix.module_shortvideo.adapter

import android.app.Activity
import android.widget.ImageView
import app.ai.teldevo.ResponseUnwrapper
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnelix.lib_common.absoluteAdapterPosition
import com.obnelix.lib_common.bannerClick
import com.obnelix.lib_common.entity.ShortVideoItem
import com.obnelix.lib_common.loadImage
import com.obnelix.lib_common.navigate
import com.obnelix.lib_common.onClick
import com.obnelix.module_shortvideo.R
import util.DurationFormatter

/**
 * One wide cover a row; a banner row opens its banner, a video its detail (mediaType 1) or the
 * swipe player over the list.
 */
class TypeBigTopicAdapter(var activity: Activity? = null) :
    BaseQuickAdapter<ShortVideoItem, BaseViewHolder>(R.layout.item_topic_big), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: ShortVideoItem) {
        val img = holder.getView<ImageView>(R.id.img)
        val banner = item.bannerBean
        // This runs on every bind, banner or not, so a holder recycled from a banner row shows the
        // duration again when it binds a video.
        holder.setGone(R.id.tv_time, banner != null)
        if (banner != null) {
            img.loadImage(banner.bannerImageUrl, com.obnelix.lib_resource.R.drawable.ic_empty_long_l, place = com.obnelix.lib_resource.R.drawable.ic_empty_long_l)
            holder.setText(R.id.tv_content, banner.remark)
            // With no activity set, a banner click does nothing.
            holder.itemView.onClick { activity?.let { bannerClick(it, banner) } }
            return
        }
        img.loadImage(item.video?.videoCoverImg, com.obnelix.lib_resource.R.drawable.ic_empty_long_l, place = com.obnelix.lib_resource.R.drawable.ic_empty_long_l)
        holder.setText(R.id.tv_time, item.video?.let { DurationFormatter.formatDuration(it.videoDuration) })
        ResponseUnwrapper.bindVideoInfo(holder, item)
        holder.itemView.onClick {
            if (item.mediaType == 1) {
                navigate("/video/VideoDetailActivity") {
                    putString("id", item.mediaId)
                    putString("categoryId", item.categoryId)
                }
            } else {
                navigate("/video/PlaySearchListActivity") {
                    putInt("pageNum", 1)
                    // The position is read at click time and the header count is subtracted. With
                    // one header, the row at adapter position 3 opens data index 2. The whole data
                    // list is sent as videoList so the indexes match.
                    putInt("currentPosition", holder.absoluteAdapterPosition - headerLayoutCount)
                    putInt("type", 6)
                    putString("videoList", GsonUtils.toJson(data))
                }
            }
        }
    }
}
