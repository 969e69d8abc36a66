/*
 * Binds premium plan rows into item_become_vip: image, title, padded description, a
 * locale-formatted price in 元 and a struck-through original price. Each row's check flag picks its
 * colours and background, and selectItem rewrites those flags for the whole list and rebinds every
 * row, so the highlight follows one chosen index.
 */
package com.obnelix.module_mine.adapter

import android.graphics.Paint
import android.widget.ImageView
import android.widget.TextView

import com.obnelix.lib_common.entity.PremiumItem
import com.obnelix.lib_common.loadImage
import com.obnelix.module_mine.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import java.text.NumberFormat

class BecomeVipAdapter :
    BaseQuickAdapter<PremiumItem, BaseViewHolder>(R.layout.item_become_vip) {
    override fun convert(holder: BaseViewHolder, item: PremiumItem) {
        holder.getView<ImageView>(R.id.img)
            .loadImage(item.vipImgUrl)
        holder.setText(R.id.tv_title, item.vipTitle)
        // The two trailing newlines leave blank lines under the description text.
        holder.setText(R.id.tv_content, item.discountDescription + "\n\n")
        // NumberFormat.getInstance() follows the device's default locale, so in an English locale
        // 1288.0 shows as 1,288元 and 19.9 as 19.9元.
        holder.setText(R.id.tv_price, "${NumberFormat.getInstance().format(item.discountPrice.toDouble())}元")
        holder.getView<TextView>(R.id.tv_delete).run {
            // OR-ing keeps the paint's other flags, and a reused holder that already has the
            // strike-through flag is left the same.
            this.paint.flags = this.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
            text = "原价：¥${NumberFormat.getInstance().format(item.originalPrice.toDouble())}"
        }
        // The else branch resets every view the checked branch colours, which matters because
        // holders are reused across rows.
        if (item.check) {
            holder.setTextColor(R.id.tv_title, context.resources.getColor(com.obnelix.lib_resource.R.color.txt_color2))
            holder.setTextColor(R.id.tv_left, context.resources.getColor(com.obnelix.lib_resource.R.color.txt_color2))
            holder.setTextColor(R.id.tv_price, context.resources.getColor(com.obnelix.lib_resource.R.color.txt_color2))
            holder.setTextColor(
                R.id.tv_delete, context.resources.getColor(com.obnelix.lib_resource.R.color.txt_color2)
            )
            holder.setTextColor(R.id.tv_content, context.resources.getColor(com.obnelix.lib_resource.R.color.white_80))
            holder.setBackgroundResource(R.id.rl, com.obnelix.lib_resource.R.drawable.rec_8_accent)
        } else {
            holder.setTextColor(R.id.tv_title, context.resources.getColor(com.obnelix.lib_resource.R.color.txt_color))
            holder.setTextColor(R.id.tv_left, context.resources.getColor(com.obnelix.lib_resource.R.color.txt_color))
            holder.setTextColor(R.id.tv_price, context.resources.getColor(com.obnelix.lib_resource.R.color.txt_color))
            holder.setTextColor(R.id.tv_delete, context.resources.getColor(com.obnelix.lib_resource.R.color.txt_color))
            holder.setTextColor(R.id.tv_content, context.resources.getColor(com.obnelix.lib_resource.R.color.color_333333))
            holder.setBackgroundResource(R.id.rl, com.obnelix.lib_resource.R.drawable.rec_8_e0e0dc)
        }
    }

    fun selectItem(check: Int) {
        // Only the row at index check becomes true: with three plans, selectItem(1) gives false,
        // true, false, and an index outside 0 until size leaves none checked.
        repeat(data.size) { index ->
            data[index].check = index == check
        }
        notifyDataSetChanged()
    }
}
