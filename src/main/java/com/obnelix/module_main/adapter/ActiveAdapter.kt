/*
 * Binds each ActiveResponse to one item_active row: cover image, title, content, a status label
 * and the number of entries in the item's list as plain digits.
 */
package com.obnelix.module_main.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnelix.lib_common.entity.ActiveResponse
import com.obnelix.lib_common.loadImage
import com.obnelix.module_main.R

/**
 * Rows of the active list: cover, title, content, status and the count of posts shown in it.
 */
class ActiveAdapter : BaseQuickAdapter<ActiveResponse, BaseViewHolder>(R.layout.item_active) {

    override fun convert(holder: BaseViewHolder, item: ActiveResponse) {
        holder.getView<ImageView>(R.id.imgCover).loadImage(item.coverImg)
        holder.setText(R.id.tvTitle, item.title)
        holder.setText(R.id.tvContent, item.content)
        holder.setText(
            R.id.tvStatus, when {
                // joined is checked first, so a joined item reads "已报名" (signed up) whatever its
                // status. Otherwise status 1 reads "进行中" (in progress), 0 reads "未开始" (not
                // started), and any other value, such as 2 or -1, falls to "已结束" (ended).
                item.joined -> "已报名"
                item.activityStatus == 1 -> "进行中"
                item.activityStatus == 0 -> "未开始"
                else -> "已结束"
            }
        )
        holder.setText(R.id.tvCommentCount, item.list.size.toString())
    }
}
