/*
 * Grid adapter for SendVideoDialogEntity tiles. It draws each tile's pick number, check ring,
 * thumbnail and video duration, and keeps the pick numbers in sequence as items are toggled.
 * maxCount caps how many items can be checked at once.
 */
package com.obnelix.lib_common.dialog

import android.widget.ImageView
import com.obnelix.lib_common.R
import com.obnelix.lib_common.loadImage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import util.DurationFormatter

class SendVideoDialogAdapter(private val maxCount: Int) :
    BaseQuickAdapter<SendVideoDialogEntity, BaseViewHolder>(
        R.layout.item_album, null
    ) {

    override fun convert(helper: BaseViewHolder, item: SendVideoDialogEntity) {
        // The number is hidden when order is "0", and the default empty order also shows blank.
        helper.setText(
            R.id.tvNum, if (item.order != "0") {
                item.order
            } else {
                ""
            }
        )
        helper.setVisible(R.id.ll_add, item.type == 1)
        helper.setBackgroundResource(
            R.id.tvNum, if (item.check) {
                com.obnelix.lib_resource.R.drawable.oval_white_stroke_check
            } else {
                com.obnelix.lib_resource.R.drawable.oval_white_stroke_normal
            }
        )

        helper.getView<ImageView>(R.id.iv).loadImage(item.path)

        helper.setVisible(R.id.imgPlay, item.isVideo)
        helper.setVisible(R.id.tvTime, item.isVideo)
        // The duration is divided by 1000 and truncated to an Int before formatting, so 61500
        // becomes 61.
        helper.setText(R.id.tvTime, DurationFormatter.formatDuration((item.duration/1000).toInt()))
    }

    /**
     * Flips one item's check, undoes the flip if it would push the count past maxCount, and
     * renumbers the checked items from 1 upward.
     */
    fun toggleSelect(position: Int) {
        this.data[position].check = !this.data[position].check
        val data = this.data.toMutableList().filter { it.check }
        // A newly checked item takes the count as its number, so it ranks last. An unchecked item
        // gets "0" and is not in the checked list.
        if (data.size <= maxCount) {
            this.data[position].order = if (this.data[position].check) {
                data.size.toString()
            } else {
                "0"
            }
        } else {
            this.data[position].check = false
            return
        }
        // Renumbering closes gaps. If picks 1, 2 and 3 exist and 2 is unchecked, the remaining 1
        // and 3 become 1 and 2. Items are matched by path, so every entry sharing that path gets
        // the number.
        data.sortedBy {
            it.order
        }.mapIndexed { index, albumEntity ->
            this.data.forEach { r ->
                if (albumEntity.path == r.path) {
                    r.order = "${index + 1}"
                }
            }
        }
        // Every row is refreshed because renumbering can change tiles other than the one tapped.
        this.data.indices.forEach { notifyItemChanged(it) }
    }
}
