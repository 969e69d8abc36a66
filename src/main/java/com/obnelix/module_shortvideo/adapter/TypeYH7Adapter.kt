/*
 * Binds short video items to a row with a cover image, a title and a check marker that selectItem
 * moves to one chosen item.
 */
package com.obnelix.module_shortvideo.adapter

import android.widget.ImageView
import com.obnelix.lib_common.entity.ShortVideoItem
import com.obnelix.lib_common.loadImage
import com.obnelix.module_shortvideo.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class TypeYH7Adapter :
    BaseQuickAdapter<ShortVideoItem, BaseViewHolder>(R.layout.item_topic_yh7) {
    override fun convert(holder: BaseViewHolder, item: ShortVideoItem) {
        holder.getView<ImageView>(R.id.img).loadImage(item.video?.videoCoverImg)
        holder.setVisible(R.id.rl_check, item.check)
        holder.setText(R.id.tv_content, item.video?.videoTitle)
    }

    fun selectItem(position: Int) {
        data.forEach { it.check = false }
        data[position].check = true
        // A full refresh is needed because the position of the previously checked row is not
        // tracked.
        notifyDataSetChanged()
    }
}
