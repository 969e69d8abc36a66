/*
 * Binds MainTabEntity rows as selectable tabs. convert picks each row's icon and label colour from
 * its check flag. setSelectedPosition rewrites those flags across data and then rebinds every row,
 * so at most one item is checked afterwards.
 */
package com.norbenix.linfder.adapter

import android.widget.ImageView
import com.obnelix.lib_common.entity.MainTabEntity
import com.obnelix.lib_common.loadImage
import com.obnelix.lib_jzvideo.R as JzR
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norbenix.linfder.R

class MainTabAdapter : BaseQuickAdapter<MainTabEntity, BaseViewHolder>(R.layout.item_main_tab) {
    override fun convert(holder: BaseViewHolder, item: MainTabEntity) {
        holder.setVisible(R.id.img_check,false)
        holder.setVisible(R.id.view_red,item.showRed)
        // When checkPic is 0, the icon comes from loadImage using clickOnIcon or clickOutIcon; any
        // other value switches to the resource ids checkPic or pic.
        if (item.checkPic==0){
            holder.getView<ImageView>(R.id.img)
                .loadImage(if (item.check) item.clickOnIcon else item.clickOutIcon)
        }else{
            holder.setImageResource(R.id.img,if (item.check) item.checkPic else item.pic)
        }
        holder.setText(R.id.tv,item.firstCategoryName)
        holder.setTextColor(R.id.tv,if (item.check) context.resources.getColor(JzR.color.colorAccent) else context.resources.getColor(R.color.textMainColor))
    }

    fun setSelectedPosition(position: Int) {
        for (i in data.indices){
            // For example, position 2 on four items leaves only index 2 checked, while a position
            // outside data.indices unchecks all of them.
            data[i].check=i==position
        }
        // The previous selection isn't tracked, so every row is rebound.
        notifyDataSetChanged()
    }
}
