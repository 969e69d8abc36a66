/*
 * Binds short-video rows as banner or media cards with the same tap routing as TypeH5TopicAdapter,
 * but without resizing the picture or a like listener. Banner and media rows use separate image
 * views, img_banner and img, which are toggled on each bind. Both views load with the
 * ic_empty_long_s drawable and a dp_4 corner offset.
 */
package com.obnelix.module_shortvideo.adapter

import com.obnelix.lib_common.absoluteAdapterPosition
import com.obnelix.lib_common.navigate
import android.app.Activity
import android.widget.ImageView
import app.ai.teldevo.ResponseUnwrapper
import com.blankj.utilcode.util.GsonUtils
import com.obnelix.lib_common.loadImage
import com.obnelix.lib_common.onClick
import com.obnelix.lib_common.bannerClick
import com.obnelix.lib_common.entity.ShortVideoItem
import com.obnelix.module_shortvideo.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import util.DurationFormatter

class TypeH5TopicAdapter2 :
    BaseQuickAdapter<ShortVideoItem, BaseViewHolder>(R.layout.item_topic_h5) {

    /**
     * Must be set for banner taps to open anything; bannerClick runs only when it is non-null.
     */
    var activity: Activity? = null

    val headItem: ShortVideoItem? = null

    override fun convert(holder: BaseViewHolder, item: ShortVideoItem) {
        // Each view whose visibility differs by row kind is set on every bind, since recycled
        // holders can switch between banner and media rows.
        holder.setVisible(R.id.tv_type, item.bannerBean == null)
        holder.setVisible(R.id.ll_like,item.bannerBean == null)
        holder.setVisible(R.id.tv_time, item.bannerBean == null)

        if (item.bannerBean!=null){
            // Only one of the two image views is shown per row; media rows swap them back below.
            holder.setVisible(R.id.img_banner,true)
            holder.setVisible(R.id.img,false)
            holder.setText(R.id.tv_content, item.bannerBean?.remark)
            val img = holder.getView<ImageView>(R.id.img_banner)
            img.loadImage(item.bannerBean?.bannerImageUrl,com.obnelix.lib_resource.R.drawable.ic_empty_long_s,context.resources.getDimensionPixelOffset(com.obnelix.lib_jzvideo.R.dimen.dp_4),com.obnelix.lib_resource.R.drawable.ic_empty_long_s)
            holder.itemView.onClick {
                activity?.let { act ->
                    bannerClick(act, item.bannerBean!!)
                }
            }
            // Banner rows stop here, so bindItemInfo and the media click handler never run for
            // them.
            return
        }

        holder.setVisible(R.id.img_banner,false)
        holder.setVisible(R.id.img,true)
        holder.setText(R.id.tv_time,item.video?.let { DurationFormatter.formatDuration(it.videoDuration) })
        // The cover URL is passed as given, without resolveUrl, unlike the other adapter.
        holder.getView<RoundedImageView>(R.id.img).loadImage(item.video?.videoCoverImg,com.obnelix.lib_resource.R.drawable.ic_empty_long_s,context.resources.getDimensionPixelOffset(com.obnelix.lib_jzvideo.R.dimen.dp_4),com.obnelix.lib_resource.R.drawable.ic_empty_long_s)

        ResponseUnwrapper.bindItemInfo(holder, item)

        holder.itemView.onClick {
            when (item.mediaType) {
                //视频
                1 -> {
                    // mediaType 1 opens the detail screen with the row's mediaId and categoryId;
                    // values other than 1 and 2 ignore the tap.
                    navigate("/video/VideoDetailActivity") {
                        putString("id", item.mediaId)
                        putString("categoryId", item.categoryId)
                    }
                }
                //合集
                2 -> {
                    val pageNum = 1
                    var itemCount = 0
                    val videoList = ArrayList<ShortVideoItem>()
                    headItem?.let {
                        itemCount = 1
                        videoList.add(it)
                    }
                    videoList.addAll(data)
                    navigate("/video/PlaySearchListActivity") {
                        putInt("pageNum", pageNum)
                        // currentPosition is this row's adapter position, shifted by one only when
                        // a head item leads videoList. videoList holds all of data, serialized
                        // with Gson.
                        putInt("currentPosition", holder.absoluteAdapterPosition + itemCount)
                        putInt("type", 6)
                        putString("videoList", GsonUtils.toJson(videoList))
                    }
                }
            }
        }

    }
}
