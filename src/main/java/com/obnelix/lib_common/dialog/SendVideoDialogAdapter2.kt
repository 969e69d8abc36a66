/*
 * Adapter for SendVideoDialogEntity2 tiles that only binds views and has no selection or numbering
 * logic, so check and order show exactly as they are in its data. Its protected no-argument
 * constructor passes layout id 0 and no initial data to BaseQuickAdapter.
 */
package com.obnelix.lib_common.dialog

import android.widget.ImageView
import com.obnelix.lib_common.R
import com.obnelix.lib_common.loadImage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import util.DurationFormatter

class SendVideoDialogAdapter2
protected constructor() : BaseQuickAdapter<SendVideoDialogEntity2,
        BaseViewHolder>(0, null) {

    // Binds SendVideoDialogEntity2 the same way SendVideoDialogAdapter binds its entities.
    override fun convert(helper: BaseViewHolder, item: SendVideoDialogEntity2) {
        // The pick number is blank when order is "0".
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
        // The time text is set even for non-video tiles, where the view is hidden.
        helper.setText(R.id.tvTime, DurationFormatter.formatDuration((item.duration / 1000).toInt()))
    }
}
