/*
 * Binds each item to a row showing cover, title, view count, duration and, on rank pages, its
 * place. The view count is the real count plus the fake one, formatted. Tapping a row opens the
 * video detail page with the item's mediaId and categoryId.
 */
package com.obnelix.module_shortvideo.video.item

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnelix.lib_common.entity.ShortVideoItem
import com.obnelix.lib_common.formatCount
import com.obnelix.lib_common.loadImage
import com.obnelix.lib_common.navigate
import com.obnelix.lib_common.onClick
import com.obnelix.module_shortvideo.R
import util.DurationFormatter

/**
 * A list of long videos; on a rank page each row shows its place. A row opens the video.
 */
class VideoItemAdapter(var activity: Activity?, var isRank: Boolean = false, val mediaType: Int = 1) :
    BaseQuickAdapter<ShortVideoItem, BaseViewHolder>(R.layout.item_video_list) {
    /** One wide row a video instead of the grid cell. */
    var listMode = false

    override fun convert(holder: BaseViewHolder, item: ShortVideoItem) {
        holder.getView<ImageView>(R.id.img).loadImage(item.video?.videoCoverImg)
        holder.setText(R.id.tv_title, item.video?.videoTitle ?: "")
        // For example, 120 views plus 880 fake ones show as 1000, formatted.
        holder.setText(R.id.tv_view_count, (item.viewCount + item.fakeViewCount).formatCount())
        // An item without video shows no time.
        holder.setText(R.id.tv_time, item.video?.let { DurationFormatter.formatDuration(it.videoDuration) } ?: "")
        val rank = holder.getView<TextView>(R.id.tv_no)
        rank.visibility = if (isRank) TextView.VISIBLE else TextView.GONE
        // Header rows are subtracted so the first data row is 1. For example, with one header,
        // layout position 1 shows 1.
        rank.text = "${holder.layoutPosition - headerLayoutCount + 1}"
        holder.itemView.onClick {
            navigate("/video/VideoDetailActivity") {
                putString("id", item.mediaId)
                putString("categoryId", item.categoryId)
            }
        }
    }
}
