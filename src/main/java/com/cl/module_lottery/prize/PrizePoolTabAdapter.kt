/*
 * Renders pool tabs by name, coloring the checked one blue and the rest gray.
 */
package com.cl.module_lottery.prize

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cl.module_lottery.R
import com.obnelix.lib_common.entity.PrizeResponse

/**
 * 奖池 Tab，选中的一项高亮
 */
class PrizePoolTabAdapter : BaseQuickAdapter<PrizeResponse, BaseViewHolder>(R.layout.item_prize_pool_tab) {

    fun select(position: Int) {
        // Marks exactly the tab at position as checked and clears every other one; a position
        // outside the list leaves none checked.
        data.forEachIndexed { index, item -> item.check = index == position }
        // Redraws all rows, because both the old and the new selection can be anywhere in the
        // list.
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: PrizeResponse) {
        holder.setText(R.id.tv_name, item.poolName)
        holder.setTextColor(R.id.tv_name, if (item.check) Color.parseColor("#2285f9") else Color.parseColor("#666666"))
    }
}
