/*
 * Binds ShortVideoItem rows that are either banners or videos into a card whose image is sized
 * from the screen width. A banner item shows its remark and rounded banner image, and opens
 * through bannerClick only once the activity field is set. A video item shows its duration and a
 * cover scaled to the cover's aspect ratio. Tapping a video routes by mediaType either to a detail
 * screen or to a list player that receives the whole adapter list as JSON plus the tapped
 * position.
 */
package com.obnelix.module_shortvideo.adapter

import com.obnelix.lib_common.absoluteAdapterPosition
import com.obnelix.lib_common.navigate
import android.app.Activity
import android.widget.ImageView
import app.ai.teldevo.ResponseUnwrapper
import com.blankj.utilcode.util.GsonUtils
import com.obnelix.lib_common.bannerClick
import com.obnelix.lib_common.loadRoundImage
import com.obnelix.lib_common.onClick
import com.obnelix.lib_common.resolveUrl
import com.obnelix.lib_common.entity.ShortVideoItem
import com.obnelix.module_shortvideo.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import util.DurationFormatter

class TypeH5TopicAdapter3() :
    BaseQuickAdapter<ShortVideoItem, BaseViewHolder>(R.layout.item_topic_h5_3) {
    val headerItem: ShortVideoItem? = null
    var activity: Activity? = null

    override fun convert(holder: BaseViewHolder, item: ShortVideoItem) {
        // Visibility is set on every bind, not only for banners, because holders are recycled and
        // a holder that last showed a banner must get these views back for a video.
        holder.setVisible(R.id.tv_type, item.bannerBean == null)
        holder.setVisible(R.id.ll_like, item.bannerBean == null)
        holder.setVisible(R.id.tv_time, item.bannerBean == null)

        val img: ImageView = holder.getView(R.id.img)

        if (item.bannerBean != null) {
            holder.setVisible(R.id.img, true)
            holder.setText(R.id.tv_content, item.bannerBean?.remark)
            val imgLp = img.layoutParams
            // Image width is half of the screen width less dp_32, so a 1080 px screen with dp_32
            // at 96 px gives (1080 - 96) / 2 = 492.
            imgLp.width =
                (ResponseUnwrapper.screenWidth(context) - context.resources.getDimensionPixelOffset(com.obnelix.lib_resource.R.dimen.dp_32)) / 2
            // Banners use a fixed 16:10 box, so a width of 492 gives 492 * 10 / 16 = 307 after
            // integer division.
            imgLp.height = imgLp.width * 10 / 16
            img.layoutParams = imgLp
            loadRoundImage(img, 
                item.bannerBean?.bannerImageUrl,
                com.obnelix.lib_resource.R.drawable.ic_empty_long_l,
                com.obnelix.lib_resource.R.drawable.ic_empty_long_l,
                context.resources.getDimensionPixelOffset(com.obnelix.lib_resource.R.dimen.dp_5)
            )
            holder.itemView.onClick {
                // Without an activity the tap does nothing; the !! relies on the branch above
                // having found bannerBean non-null.
                activity?.let { bannerClick(it, item.bannerBean!!) }
            }
        } else {
            holder.setVisible(R.id.img, true)

            // With no video the text is set to null, which clears a duration left by an earlier
            // item.
            holder.setText(
                R.id.tv_time, item.video?.let {
                    DurationFormatter.formatDuration(it.videoDuration)
                })
            item.video?.let {
                // A zero side would divide by zero below, so the cover falls back to 16:10; the
                // values are written into the item's video object and stay for later binds.
                if (it.coverWidth == 0 || it.coverHeight == 0) {
                    it.coverWidth = 16
                    it.coverHeight = 10
                }
                val imgLp = img.layoutParams
                imgLp.width =
                    (ResponseUnwrapper.screenWidth(context) - context.resources.getDimensionPixelOffset(com.obnelix.lib_resource.R.dimen.dp_32)) / 2
                // Multiplying before dividing keeps integer precision: a 720 x 1280 cover at width
                // 492 gives 492 * 1280 / 720 = 874.
                imgLp.height = imgLp.width * it.coverHeight / it.coverWidth
                img.layoutParams = imgLp
                loadRoundImage(img, 
                    it.videoCoverImg.resolveUrl(),
                    com.obnelix.lib_resource.R.drawable.ic_empty_long_l,
                    com.obnelix.lib_resource.R.drawable.ic_empty_long_l,
                    context.resources.getDimensionPixelOffset(com.obnelix.lib_resource.R.dimen.dp_5)
                )
            }

            ResponseUnwrapper.bindVideoInfo(holder, item)
            holder.itemView.onClick {
                // Any mediaType other than 1 or 2 leaves the tap without effect.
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
                    val list = arrayListOf<ShortVideoItem>()
                    // offset of the adapter items when the header item leads the list
                    var add = 0
                    if (headerItem != null) {
                        add = 1
                        list.add(headerItem)
                    }
                    // The player gets a JSON snapshot of the current adapter data.
                    list.addAll(data)
                    navigate("/video/PlaySearchListActivity") {
                        putInt("pageNum", 1)
                        putInt(
                            "currentPosition", holder.absoluteAdapterPosition + add
                        )
                        putInt("type", 6)
                        putString(
                            "videoList", GsonUtils.toJson(list)
                        )
                    }
                }
            }
        }
    }
}
