/*
 * Centered popup listing several opened prizes, each row showing the prize name and its win count,
 * with a confirm button that dismisses it. Its height is capped at two thirds of the screen, so a
 * long list scrolls inside the dialog.
 */
package com.cl.module_lottery.dialog

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cl.module_lottery.R
import com.obnelix.lib_common.entity.OpenPrizeResponse
import com.obnelix.lib_common.onClick
import com.lxj.xpopup.core.CenterPopupView

class LotteryListDialog(context: Context, val prizes: List<OpenPrizeResponse>) : CenterPopupView(context) {

    override fun onCreate() {
        val rv = findViewById<RecyclerView>(R.id.rv)
        rv.layoutManager = LinearLayoutManager(context)
        // The adapter gets its own mutable copy of prizes, so later changes to the passed list do
        // not show in the dialog.
        rv.adapter = object : BaseQuickAdapter<OpenPrizeResponse, BaseViewHolder>(R.layout.item_lottery_list, prizes.toMutableList()) {
            override fun convert(holder: BaseViewHolder, item: OpenPrizeResponse) {
                holder.setText(R.id.tv_title, item.prizeName)
                // A win count of 3 shows as "x3".
                holder.setText(R.id.tv_num, "x${item.winTimes}")
            }
        }
        findViewById<TextView>(R.id.tv_confirm).onClick { dismiss() }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_lottery_list
    }

    override fun getMaxHeight(): Int {
        // Integer math: a 1920-pixel screen gives a cap of 1280.
        return ScreenUtils.getScreenHeight() * 2 / 3
    }
}
