/*
 * Binds each reason to one TextView showing its content; only a flag equal to true selects the
 * view and gives it the first ARGB colour, while false or null leave it unselected with the
 * second.
 */
package com.obnelix.module_main.report

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnelix.lib_common.entity.TagBean
import com.obnelix.module_main.R

/**
 * The report reasons; the selected one is drawn checked.
 */
class TagViewAdapter : BaseQuickAdapter<TagBean, BaseViewHolder>(R.layout.item_report_tag) {

    override fun convert(holder: BaseViewHolder, item: TagBean) {
        val tv = holder.getView<TextView>(R.id.tv)
        tv.text = item.content
        tv.isSelected = item.isSelected == true
        tv.setTextColor(if (item.isSelected == true) 0xFFFF5C8A.toInt() else 0xFFFFFFFF.toInt())
    }
}
