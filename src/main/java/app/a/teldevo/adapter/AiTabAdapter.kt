/*
 * Draws a row of AiTabResponse titles in which the selected tab has white text on a filled
 * background and the rest have dark green text on a white shape. Selection is each item's
 * isSelected flag. setSelectedPosition, which selectTab calls, rewrites every flag so only the
 * given index is true, then redraws the whole list.
 */
package app.a.teldevo.adapter

import android.graphics.Color
import app.ai.teldevo.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The tab row above the record pages: one item is selected at a time.
 */
class AiTabAdapter : BaseQuickAdapter<AiTabResponse, BaseViewHolder>(R.layout.item_ai_tab) {

    override fun convert(holder: BaseViewHolder, item: AiTabResponse) {
        holder.setText(R.id.tv, item.title)
        holder.getView<android.widget.TextView>(R.id.tv).isSelected = item.isSelected
        holder.setTextColor(R.id.tv, if (item.isSelected) Color.WHITE else Color.parseColor("#00653d"))
        holder.setBackgroundResource(
            R.id.tv,
            if (item.isSelected) com.obnelix.lib_resource.R.drawable.rec_shpae_ai_pic_bg
            else com.obnelix.lib_resource.R.drawable.shape_white_5
        )
    }

    fun submitList(list: List<AiTabResponse>) = setList(list)

    fun setSelectedPosition(position: Int) {
        // A position outside the list leaves no tab selected.
        data.forEachIndexed { i, tab -> tab.isSelected = i == position }
        notifyDataSetChanged()
    }

    fun selectTab(position: Int) = setSelectedPosition(position)
}
