/*
 * Binds each QuestionDetailResponse to an item_question_detail row: the submit time and user
 * problem, then the reply time, with customerProblem shown as the reply.
 */
package com.obnelix.module_mine.question

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnelix.lib_common.entity.QuestionDetailResponse
import com.obnelix.module_mine.R

/** One question's exchange: the user's problem and the service's reply, if any. */
class QuestionDetailAdapter : BaseQuickAdapter<QuestionDetailResponse, BaseViewHolder>(R.layout.item_question_detail) {
    override fun convert(holder: BaseViewHolder, item: QuestionDetailResponse) {
        holder.setText(R.id.tv_time, item.submitTime)
        holder.setText(R.id.tv_content, item.userProblem)
        holder.setText(R.id.tv_reply_time, item.replyTime)
        holder.setText(R.id.tv_reply, item.customerProblem)
        // The reply is hidden when customerProblem is null or empty. Otherwise it is shown again,
        // which matters because rows are recycled.
        holder.setGone(R.id.tv_reply, item.customerProblem.isNullOrEmpty())
    }
}
