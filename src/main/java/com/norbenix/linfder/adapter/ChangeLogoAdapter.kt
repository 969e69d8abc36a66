/*
 * Renders a list of AliasEntity choices. Each row shows its title and picture, plus a check marker
 * that is lit only on the row whose adapter position equals selectedPosition.
 */
package com.norbenix.linfder.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norbenix.linfder.AliasEntity
import com.norbenix.linfder.R
import com.obnelix.lib_common.absoluteAdapterPosition

class ChangeLogoAdapter : BaseQuickAdapter<AliasEntity, BaseViewHolder>(R.layout.item_change_logo) {

    /**
     * Starts on the first row. Changing it alone redraws nothing; rows show the new value only
     * when convert runs again for them.
     */
    var selectedPosition=0
    override fun convert(holder: BaseViewHolder, item: AliasEntity) {
        val img=holder.getView<ImageView>(R.id.img_check)
        // drawable ids for the checked / unchecked marker
        if (holder.absoluteAdapterPosition==selectedPosition){
            img.setImageResource(2131231196)
        }else{
            img.setImageResource(2131231195)
        }
        holder.setText(R.id.tv,item.title)
        holder.getView<ImageView>(R.id.img).setImageResource(item.pic)
    }
}
