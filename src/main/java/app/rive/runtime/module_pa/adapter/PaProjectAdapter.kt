/*
 * Lists purchasable projects, showing each name with a price label derived from its pay type, and
 * passes taps on the buy button to an optional listener set by the owner.
 */
package app.rive.runtime.module_pa.adapter

import android.view.View
import app.rive.runtime.module_pa.R
import com.obnelix.lib_common.onClick
import com.obnelix.lib_common.entity.ShortVideoItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class PaProjectAdapter :
    BaseQuickAdapter<ShortVideoItem.Project, BaseViewHolder>(
        R.layout.item_project_layout
    ) {

    interface OnPayClickListener{
        fun onPayClick(data:ShortVideoItem.Project)
    }

    var onPayClickListener:OnPayClickListener?=null

    fun setProjects(list: List<ShortVideoItem.Project>?) = setList(list)

    override fun convert(holder: BaseViewHolder, item: ShortVideoItem.Project) {
        holder.setText(R.id.tv_name,item.name)
        // Pay type 1 reads as free and 2 as the coin price, so goldPayUnit 50 gives 50金币. Type 3
        // reads as a required level, 4 as VIP, and any other value as blank.
        holder.setText(R.id.tv_coin, when (item.payType) {
            1 -> "免费"

            2 -> {
                "${item.goldPayUnit}金币"
            }

            3 -> {
                "Lv" + item.userLevel
            }

            4 -> {
                "VIP"
            }

            else -> ""
        })

        holder.getView<View>(R.id.tv_buy).onClick {
            onPayClickListener?.onPayClick(item)
        }
    }
}
