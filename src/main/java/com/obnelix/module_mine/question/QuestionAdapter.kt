/*
 * Binds each QuestionEntity to one row showing its title. The check flag picks the styling: the
 * rec_4_accent background with white text when checked, and the trans background with white_60
 * text otherwise.
 */
package com.obnelix.module_mine.question

import com.obnelix.module_mine.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class QuestionAdapter :
  BaseQuickAdapter<QuestionEntity, BaseViewHolder>(R.layout.item_question) {
  override fun convert(holder: BaseViewHolder, item: QuestionEntity) {
    holder.setText(R.id.tv, item.title)
    holder.setBackgroundResource(R.id.tv, if (item.check) com.obnelix.lib_resource.R.drawable.rec_4_accent else com.obnelix.lib_resource.R.drawable.trans)
    holder.setTextColor(R.id.tv, context.resources.getColor(if (item.check) com.obnelix.lib_resource.R.color.white else com.obnelix.lib_resource.R.color.white_60))
  }
}
