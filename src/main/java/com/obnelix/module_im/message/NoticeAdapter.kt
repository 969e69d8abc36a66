/*
 * Binds each CommentMessage to one item_message_notice row by copying three of its fields into
 * text views.
 */
package com.obnelix.module_im.message

import com.obnelix.lib_common.entity.CommentMessage
import com.obnelix.module_im.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * One system notice per row: its sender, time and text.
 */
class NoticeAdapter : BaseQuickAdapter<CommentMessage, BaseViewHolder>(R.layout.item_message_notice) {
    /**
     * BaseQuickAdapter calls this for every bound row, so the three texts are rewritten on each
     * reuse.
     */
    override fun convert(holder: BaseViewHolder, item: CommentMessage) {
        holder.setText(R.id.tvNick, item.nickname)
        holder.setText(R.id.tvTime, item.createTime)
        holder.setText(R.id.tvs, item.contentText)
    }
}
