/*
 * Binds coin packages to grid cells and keeps a single package checked. selectItem sets check on
 * the chosen index, clears it everywhere else and then redraws the whole list, so convert restyles
 * every cell; select and setSelectedPosition only forward to it.
 */
package com.obnelix.module_mine.coin

import com.obnelix.lib_common.entity.BuyCoinResponse
import com.obnelix.module_mine.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class BuyCoinAdapter: BaseQuickAdapter<BuyCoinResponse, BaseViewHolder>(R.layout.item_buy_coin) {

    /**
     * An index outside the list clears every check, e.g. -1 leaves nothing selected.
     */
    fun selectItem(index: Int) {
        this.data.forEachIndexed { i, buyCoinResponse ->
            buyCoinResponse.check = (i == index)
        }
        this.notifyDataSetChanged()
    }

    fun select(index: Int) = selectItem(index)

    val items: List<BuyCoinResponse> get() = data

    fun setSelectedPosition(position: Int) = selectItem(position)

    /**
     * Checked items get the accent background and txt_color2 text, the others the g1 background
     * and txt_color; the price cell shows goldPrice with a currency suffix.
     */
    override fun convert(holder: BaseViewHolder, item: BuyCoinResponse) {
        holder.run {
            setBackgroundResource(R.id.ll,if (item.check) com.obnelix.lib_resource.R.drawable.rec_4_accent else com.obnelix.lib_resource.R.drawable.rec_4_g1)
            setTextColor(R.id.tv_coin,if (item.check) context.resources.getColor(com.obnelix.lib_resource.R.color.txt_color2) else context.resources.getColor(com.obnelix.lib_resource.R.color.txt_color))
            setTextColor(R.id.tv_price,if (item.check) context.resources.getColor(com.obnelix.lib_resource.R.color.txt_color2) else context.resources.getColor(com.obnelix.lib_resource.R.color.txt_color))
            setText(R.id.tv_coin,item.goldNum.toString())
            setText(R.id.tv_price,item.goldPrice+"元")
        }
    }
}
