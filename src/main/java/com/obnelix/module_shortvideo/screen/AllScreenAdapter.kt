/*
 * Binds each category to a cell: it sizes the image as a square from half the screen width minus a
 * 36dp margin, then loads the label image and sets the name.
 */
package com.obnelix.module_shortvideo.screen

import android.widget.ImageView

import com.blankj.utilcode.util.ScreenUtils
import com.obnelix.lib_common.entity.AllScreenResponse
import com.obnelix.lib_common.loadImage
import com.obnelix.module_shortvideo.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class AllScreenAdapter : BaseQuickAdapter<AllScreenResponse, BaseViewHolder>(R.layout.item_all_screen) {
    override fun convert(holder: BaseViewHolder, item: AllScreenResponse) {
        // Two square cells per row
        var size = ScreenUtils.getScreenWidth() - context.resources.getDimensionPixelOffset(com.obnelix.lib_resource.R.dimen.dp_36)
        var layoutParam = holder.getView<ImageView>(R.id.img).layoutParams
        // Example: on a 1080 px screen where dp_36 is 108 px, size is 972 and each image is 486 px
        // square; integer division drops an odd pixel.
        layoutParam.width = size/2
        layoutParam.height = size/2
        holder.getView<ImageView>(R.id.img).layoutParams = layoutParam
        holder.getView<ImageView>(R.id.img).loadImage(item.labelUrl)
        holder.setText(R.id.tv_title,item.labelName)
    }
}
