/*
 * Binds each invite-earning record into item_share_history: the inviter's user code, the order
 * time, the income prefixed with "+", and a summary line with the order type, amount and rate.
 */
package com.obnelix.module_mine.vip

import com.obnelix.lib_common.entity.RecordInviteEarningResponse
import com.obnelix.module_mine.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.text.NumberFormat

class ShareHistoryAdapter :
    BaseQuickAdapter<RecordInviteEarningResponse, BaseViewHolder>(R.layout.item_share_history) {

    override fun convert(holder: BaseViewHolder, item: RecordInviteEarningResponse) {
        holder.setText(R.id.tv_id, "用户ID：" + item.inviteUserCode)
        holder.setText(R.id.tv_time, item.payOrderTime.toString())
        holder.setText(R.id.tv_price, "+" + item.incomMoney)
        // A payOrderType of "coin" is labelled 金币 and any other value 会员. The rate goes through
        // the default-locale NumberFormat, so 12.50 shows as "12.5" and 0.3333 shows as "0.333".
        holder.setText(
            R.id.tv,
            "${if (item.payOrderType == "coin") "金币" else "会员"}充值${item.payOrderAmount}元，收益比例${
                NumberFormat.getInstance().format(
                    item.incomeRate.toDouble()
                )
            }%"
        )
    }
}
