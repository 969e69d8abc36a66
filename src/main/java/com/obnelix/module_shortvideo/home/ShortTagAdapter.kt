package com.obnelix.module_shortvideo.home

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnelix.lib_common.entity.MediaLabelResponse
import com.obnelix.module_shortvideo.R

/**
 * The label tabs over the short-video pages; type 1 sits on a dark page.
 */
class ShortTagAdapter(private val type: Int = 0) :
    BaseQuickAdapter<MediaLabelResponse, BaseViewHolder>(R.layout.item_short_tag) {

    override fun convert(holder: BaseViewHolder, item: MediaLabelResponse) {
        val tv = holder.getView<TextView>(R.id.tv_tag_item)
        tv.text = item.secondCategoryName
        tv.isSelected = item.check
        tv.setTextColor(
            when {
                item.check -> Color.parseColor("#D92514")
                type == 1 -> Color.WHITE
                else -> Color.parseColor("#333333")
            }
        )
        tv.paint.isFakeBoldText = item.check
    }

    /** Marks the label at position as the only one chosen. */
    fun selectTag(position: Int) {
        data.forEachIndexed { i, it -> it.check = i == position }
        notifyDataSetChanged()
    }
}
