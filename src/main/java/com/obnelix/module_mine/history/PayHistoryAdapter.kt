/*
 * Binds each TransRecordBean to an item_pay_history row: the price as ¥ followed by realAmount,
 * the title from productName, and a two-line message of the vip days and notifyTime, or createTime
 * when notifyTime is null.
 */
package com.obnelix.module_mine.history

import com.obnelix.lib_common.entity.TransRecordBean
import com.obnelix.module_mine.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class PayHistoryAdapter  :
    BaseQuickAdapter<TransRecordBean, BaseViewHolder>(R.layout.item_pay_history) {

    override fun convert(holder: BaseViewHolder, item: TransRecordBean) {
        holder.setText(R.id.tv_price, ('¥').plus("${item.realAmount}"))
        holder.setText(
            R.id.tv_msg,
            "获得${item.vipDays}天会员\n${item.notifyTime ?: item.createTime}",
        )
        holder.setText(R.id.tv_title, item.productName)

    }

}
