/*
 * Binds short-video rows into half-screen-width cards, where each row is either a banner or a
 * media item. convert splits on bannerBean. Banner rows hide the type, like and duration views,
 * size the picture at 16:10 and pass taps to bannerClick. Media rows size the picture from the
 * video's cover ratio, let ResponseUnwrapper.bindItemInfo fill the shared fields, and route taps
 * by mediaType. Like taps work only after initListener has been called with a view model.
 */
package com.obnelix.module_shortvideo.adapter

import com.obnelix.lib_common.absoluteAdapterPosition
import com.obnelix.lib_common.navigate
import android.app.Activity
import android.widget.ImageView
import app.ai.teldevo.ResponseUnwrapper
import com.blankj.utilcode.util.GsonUtils
import com.obnelix.lib_common.loadRoundImage
import com.obnelix.lib_common.onClick
import com.obnelix.lib_common.bannerClick
import com.obnelix.lib_common.resolveUrl
import com.obnelix.lib_common.entity.ShortVideoItem
import com.obnelix.module_shortvideo.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import util.DurationFormatter

/**
 * The activity is used only for banner taps; while it is null, a banner tap does nothing.
 */
class TypeH5TopicAdapter(
    var activity: Activity? = null,
    item: ShortVideoItem? = null
) : BaseQuickAdapter<ShortVideoItem, BaseViewHolder>(R.layout.item_topic_h5_3), com.chad.library.adapter.base.module.LoadMoreModule {

    // The item passed to the constructor is not kept; there is no head item.
    val headItem: ShortVideoItem? = null

    /** Set by lists that put a header over the rows. */
    var showHeader = false

    /** A tap on a row's like sends the favour through viewModel. */
    fun initListener(viewModel: com.obnelix.module_shortvideo.video.item.VideoListItemViewModel) {
        // Registers ll_like as a child click target; without this, the listener below never fires
        // for it.
        addChildClickViewIds(R.id.ll_like)
        setOnItemChildClickListener { _, _, position ->
            val item = data[position]
            // position is an index into data, so this reads the tapped row's mediaId and its
            // current hasFavor flag.
            viewModel.favoriteAction(item.mediaId, item.hasFavor)
        }
    }

    override fun convert(holder: BaseViewHolder, item: ShortVideoItem) {
        // Visibility is set both ways on every bind because holders are recycled between banner
        // and media rows.
        holder.setVisible(R.id.tv_type, item.bannerBean == null)
        holder.setVisible(R.id.ll_like, item.bannerBean == null)
        holder.setVisible(R.id.tv_time, item.bannerBean == null)
        val img = holder.getView<ImageView>(R.id.img)

        if (item.bannerBean != null) {
            holder.setVisible(R.id.img,true)
            holder.setText(R.id.tv_content, item.bannerBean?.remark)
            val params = img.layoutParams
            // Card width is half of the screen width less the dp_32 offset. For example, a 1080 px
            // screen with a 96 px offset gives w = 492 and a height of 492*10/16 = 307 after
            // integer division.
            val w = (ResponseUnwrapper.screenWidth(context) - context.resources.getDimensionPixelOffset(com.obnelix.lib_resource.R.dimen.dp_32))/2
            params.width = w
            params.height = w*10/16
            img.layoutParams = params
            loadRoundImage(img, item.bannerBean?.bannerImageUrl, com.obnelix.lib_resource.R.drawable.ic_empty_long_l, com.obnelix.lib_resource.R.drawable.ic_empty_long_l,
                context.resources.getDimensionPixelOffset(com.obnelix.lib_resource.R.dimen.dp_5)
    )
            holder.itemView.onClick {
                activity?.let { act ->
                    bannerClick(act, item.bannerBean!!)
                }
            }
            // Returning here skips the media binding and the mediaType click handler for banner
            // rows.
            return
        }

        holder.setVisible(R.id.img,true)

        holder.setText(R.id.tv_time, item.video?.let { DurationFormatter.formatDuration(it.videoDuration) })

        item.video?.let {
            // A zero side would divide by zero below, so the cover falls back to a 16:10 ratio.
            // This writes into the item's own video object.
            if (it.coverWidth == 0 || it.coverHeight == 0) {
                it.coverWidth = 16
                it.coverHeight = 10
            }
            val params = img.layoutParams
            val w =
                (ResponseUnwrapper.screenWidth(context) - context.resources.getDimensionPixelOffset(com.obnelix.lib_resource.R.dimen.dp_32)) / 2
            params.width = w
            // Height keeps the cover's aspect ratio; for w = 492 and a 1080x1920 cover, it is
            // 492*1920/1080 = 874.
            params.height = w * it.coverHeight / it.coverWidth
            img.layoutParams = params
            loadRoundImage(img, 
                it.videoCoverImg.resolveUrl(), com.obnelix.lib_resource.R.drawable.ic_empty_long_l, com.obnelix.lib_resource.R.drawable.ic_empty_long_l,
                context.resources.getDimensionPixelOffset(com.obnelix.lib_resource.R.dimen.dp_5)
            )
        }
        if (item.video == null) {
            // With no video, fall back to the same 16:10 size and the placeholder picture.
            val params = img.layoutParams
            val w =
                (ResponseUnwrapper.screenWidth(context) - context.resources.getDimensionPixelOffset(com.obnelix.lib_resource.R.dimen.dp_32)) / 2
            params.width = w
            params.height = w * 10 / 16
            img.layoutParams = params
            loadRoundImage(img, null, com.obnelix.lib_resource.R.drawable.ic_empty_long_l, com.obnelix.lib_resource.R.drawable.ic_empty_long_l,
                context.resources.getDimensionPixelOffset(com.obnelix.lib_resource.R.dimen.dp_5)
            )
        }
        // Shared row fields are filled only for media rows, since banner rows returned above.
        ResponseUnwrapper.bindItemInfo(holder, item)

        holder.itemView.onClick {
            // Only mediaType 1 and 2 react to taps; any other value leaves the click doing
            // nothing.
            when (item.mediaType) {
                //视频
                1 -> {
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
                    // The whole list currently in data, not just this row, is sent as JSON in
                    // videoList.
                    videoList.addAll(data)
                    navigate("/video/PlaySearchListActivity") {
                        putInt("pageNum", pageNum)
                        // itemCount shifts the row's adapter position by one when a head item is
                        // put in front of videoList, so currentPosition indexes the tapped row in
                        // that list.
                        putInt("currentPosition", holder.absoluteAdapterPosition + itemCount)
                        putInt("type", 6)
                        putString("videoList", GsonUtils.toJson(videoList))
                    }
                }
            }
        }
    }

}
