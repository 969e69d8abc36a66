package com.obnelix.module_mine.question

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnelix.lib_common.entity.QuestionResponse
import com.obnelix.module_mine.R

/** The user's questions; a red dot marks one with an unread reply (readStatus 2). */
class QuestionListAdapter : BaseQuickAdapter<QuestionResponse, BaseViewHolder>(R.layout.item_question_list) {
    override fun convert(holder: BaseViewHolder, item: QuestionResponse) {
        holder.setText(R.id.tv_content, item.userProblem)
        holder.setText(R.id.tv_time, item.submitTime)
        holder.setGone(R.id.red_view, item.readStatus != 2)
    }
}
