/*
 * Binds PayTypeVo items to rows with a name, a remote icon and a check mark. It keeps a single
 * selection by rewriting every item's check flag. Rows whose payType is "ecny" also show a tv_rmb
 * view. Tapping it opens a CenterVideoDialog and starts its video; the back key and outside
 * touches do not close that dialog.
 */
package com.obnelix.module_mine.vip

import android.view.View
import android.widget.ImageView
import com.obnelix.lib_common.entity.PayTypeResponse.PayTypeVo
import com.obnelix.lib_common.loadImage
import com.obnelix.lib_common.onClick
import com.obnelix.module_mine.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.PopupInfo

class PayTypeAdapter :
    BaseQuickAdapter<PayTypeVo, BaseViewHolder>(R.layout.item_pay_type) {
    override fun convert(holder: BaseViewHolder, item: PayTypeVo) {
        val imgCheck = holder.getView<ImageView>(R.id.img_check)
        // The icon is set in both branches, because recycled holders keep the image from their
        // previous item.
        if (item.check) {
            imgCheck.setImageResource(com.obnelix.lib_resource.R.drawable.ic_iconsinglechoicechecked)
        } else {
            imgCheck.setImageResource(com.obnelix.lib_resource.R.drawable.ic_iconsinglechoice)
        }
        holder.setText(R.id.tv, item.payName)
        holder.getView<ImageView>(R.id.img).loadImage(item.imgUrl)
        holder.setVisible(R.id.tv_rmb, item.payType == "ecny")
        holder.getView<View>(R.id.tv_rmb).onClick {
            val dialog = CenterVideoDialog(context)
            dialog.popupInfo = PopupInfo().apply {
                isDismissOnBackPressed = false
                isDismissOnTouchOutside = false
            }
            dialog.show()
            dialog.player.startVideoAfterPreloading()
        }
    }

    /**
     * 选择值
     */
    fun selectPosition(position: Int) {
        // Only the given position ends up checked; an out-of-range position unchecks every row.
        // The whole list is redrawn because any row's icon may change.
        for (i in data.indices) {
            data[i].check = position == i
        }
        notifyDataSetChanged()
    }
}
