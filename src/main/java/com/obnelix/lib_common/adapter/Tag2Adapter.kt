/*
 * Binds each tag's typeName into one text view and marks checked tags with the accent colour.
 */
package com.obnelix.lib_common.adapter

import com.obnelix.lib_common.R
import com.obnelix.lib_common.entity.AITag
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class Tag2Adapter : BaseQuickAdapter<AITag, BaseViewHolder>(R.layout.item_tag2) {
    override fun convert(holder: BaseViewHolder, item: AITag) {
        with(item) {
            holder.setText(R.id.tv, typeName)
            // Set on every bind in both branches, so a reused row never keeps the previous tag's
            // colour.
            holder.setTextColor(
                R.id.tv,
                if (item.check) context.resources.getColor(com.obnelix.lib_resource.R.color.colorAccent)
                else context.resources.getColor(com.obnelix.lib_resource.R.color.txt_color)
            )
        }
    }
}
