/*
 * Binds each speed option's title to one text view, using the accent color when the option is
 * checked and white otherwise.
 */
package com.obnelix.lib_common.dialog

import com.obnelix.lib_common.R
import com.obnelix.lib_common.entity.SpeedResponse
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SpeedAdapter : BaseQuickAdapter<SpeedResponse, BaseViewHolder>(R.layout.item_speed) {
    override fun convert(holder: BaseViewHolder, item: SpeedResponse) {
        holder.setText(R.id.tv, item.title)
        if (item.check) {
            holder.setTextColorRes(R.id.tv, com.obnelix.lib_resource.R.color.colorAccent)
        } else {
            holder.setTextColorRes(R.id.tv, com.obnelix.lib_resource.R.color.white)
        }
    }

    /**
     * Checks the row at index i, clears every other row, then redraws all rows; an i outside the
     * list clears every row.
     */
    fun setCheckedPosition(i: Int) {
        for (index in data.indices) {
            val speedResponse = data[index]
            speedResponse.check = i == index
        }
        notifyDataSetChanged()
    }
}
