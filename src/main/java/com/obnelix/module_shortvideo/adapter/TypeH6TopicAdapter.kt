/*
 * Binds a video card with its cover, shared video info and duration, and on tap routes by
 * mediaType to a detail screen with id and categoryId, or to a list player given the whole adapter
 * list as JSON and the tapped position. Every item is treated as a video, and the image keeps its
 * layout size because no layout params are changed here.
 */
package com.obnelix.module_shortvideo.adapter

import com.obnelix.lib_common.absoluteAdapterPosition
import com.obnelix.lib_common.navigate
import android.widget.ImageView
import app.ai.teldevo.ResponseUnwrapper
import com.blankj.utilcode.util.GsonUtils
import com.obnelix.lib_common.loadImage
import com.obnelix.lib_common.onClick
import com.obnelix.lib_common.entity.ShortVideoItem
import com.obnelix.module_shortvideo.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import util.DurationFormatter

class TypeH6TopicAdapter :
    BaseQuickAdapter<ShortVideoItem, BaseViewHolder>(R.layout.item_topic_h6) {


    override fun convert(holder: BaseViewHolder, item: ShortVideoItem) {
        ResponseUnwrapper.bindVideoInfo(holder, item)
        val img: ImageView = holder.getView(R.id.img)
        img.loadImage(
            item.video?.videoCoverImg,
            com.obnelix.lib_resource.R.drawable.ic_empty_long_s,
            place = com.obnelix.lib_resource.R.drawable.ic_empty_long_s
        )
        // A null video sets the text to null, clearing a duration left on a recycled holder.
        holder.setText(R.id.tv_time, item.video?.let {
            DurationFormatter.formatDuration(it.videoDuration)
        })
        holder.itemView.onClick {
            // Types other than 1 and 2 do nothing on tap.
            if (item.mediaType == 1) {
                navigate(
                    "/video/VideoDetailActivity"
                ) {
                    putString(
                        "id", item.mediaId
                    )
                    putString(
                        "categoryId", item.categoryId
                    )
                }
            } else if (item.mediaType == 2) {
                navigate("/video/PlaySearchListActivity") {
                    putInt("pageNum", 1)
                    putInt(
                        "currentPosition", holder.absoluteAdapterPosition
                    )
                    putInt("type", 6)
                    putString(
                        "videoList", GsonUtils.toJson(data)
                    )
                }
            }
        }
    }
}
