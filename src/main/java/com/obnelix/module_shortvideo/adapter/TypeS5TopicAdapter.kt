/*
 * Binds a video card with its cover, shared video info, a like icon chosen by hasFavor, and its
 * duration. It sets no click handling of its own, so taps reach only the listeners that the
 * adapter's owner registers.
 */
package com.obnelix.module_shortvideo.adapter

import android.widget.ImageView
import app.ai.teldevo.ResponseUnwrapper
import com.obnelix.lib_common.loadImage
import com.obnelix.lib_common.entity.ShortVideoItem
import com.obnelix.module_shortvideo.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import util.DurationFormatter

class TypeS5TopicAdapter() :
    BaseQuickAdapter<ShortVideoItem, BaseViewHolder>(R.layout.item_topic_type_s5) {


    override fun convert(holder: BaseViewHolder, item: ShortVideoItem) {
        val img: ImageView = holder.getView(R.id.img)
        img.loadImage(
            item.video?.videoCoverImg,
            com.obnelix.lib_resource.R.drawable.ic_empty_short,
            place = com.obnelix.lib_resource.R.drawable.ic_empty_short
        )
        ResponseUnwrapper.bindVideoInfo(holder, item)
        holder.setImageResource(
            R.id.img_like,
            if (item.hasFavor) com.obnelix.lib_resource.R.drawable.ic_iconliked_1 else com.obnelix.lib_resource.R.drawable.ic_iconlike_1
        )
        // A null video sets the text to null, so a recycled holder does not keep an old duration.
        holder.setText(R.id.tv_time, item.video?.let {
            DurationFormatter.formatDuration(it.videoDuration)
        })
    }
}
