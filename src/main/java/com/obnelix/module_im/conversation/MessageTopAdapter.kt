/*
 * Binds each V2MessageTopResponse to an item_message_top row: its title, pic when checked or
 * normalPic otherwise, and a red dot driven by red.
 */
package com.obnelix.module_im.conversation

import com.obnelix.lib_common.entity.V2MessageTopResponse
import com.obnelix.module_im.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class MessageTopAdapter : BaseQuickAdapter<V2MessageTopResponse,BaseViewHolder>(R.layout.item_message_top) {

    val items: List<V2MessageTopResponse> get() = data

    /**
     * Leaves exactly one tab checked, e.g. selectItem(1) on four tabs gives false, true, false,
     * false; an out-of-range index unchecks all.
     */
    fun selectItem(checkIndex:Int){
        for (index in data.indices) {
            data[index].check=checkIndex==index
        }
        notifyDataSetChanged()
    }

    override fun convert(holder:BaseViewHolder, item: V2MessageTopResponse) {
        holder.setText(R.id.tv,item.title)

        // change the resources when the tab is selected
        val res = if (item.check) item.pic else item.normalPic
        holder.setImageResource(R.id.img,res)

        // red view
        holder.setVisible(R.id.view_red,item.red)
    }
}
