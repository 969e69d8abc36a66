/*
 * Binds each winning record to one item_winninng row: the time, the prize name, the user code
 * after an ID label, and the win count prefixed with "x".
 */
package com.cl.module_lottery.record

import com.obnelix.lib_common.entity.OpenPrizeResponse
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cl.module_lottery.R

class WinningRecordAdapter :
    BaseQuickAdapter<OpenPrizeResponse, BaseViewHolder>(R.layout.item_winninng) {
    override fun convert(holder: BaseViewHolder, item: OpenPrizeResponse) {
        holder.setText(R.id.tv_time, item.createTime)
        holder.setText(R.id.tv_title, item.prizeName)
        holder.setText(R.id.tv_id, "用户ID：${item.userCode}")
        holder.setText(R.id.tv_num, "x${item.winTimes}")
    }
}
