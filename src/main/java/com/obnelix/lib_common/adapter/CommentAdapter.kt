/*
 * Lists comments with their avatar, name, text and time. Each row shows the comment's child
 * replies in a nested list with its own adapter.
 */
package com.obnelix.lib_common.adapter

import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obnelix.lib_common.R
import com.obnelix.lib_common.entity.CommentResponse
import com.obnelix.lib_common.loadAvatar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CommentAdapter : BaseQuickAdapter<CommentResponse, BaseViewHolder>(R.layout.item_comment) {

    override fun convert(holder: BaseViewHolder, item: CommentResponse) {
        holder.getView<ImageView>(R.id.img_head).loadAvatar(item.userInfoPo.headUrl)
        holder.setText(R.id.tv_name, item.userInfoPo.nickName)
        holder.setText(R.id.tv_content, item.content)
        holder.setText(R.id.tv_time, item.createTime)
        // A new layout manager and reply adapter are created on every bind, so a recycled row
        // always shows the current comment's replies.
        val rv = holder.getView<RecyclerView>(R.id.rv)
        rv.layoutManager = LinearLayoutManager(context)
        rv.adapter = ReplyAdapter(item.child)
        // Called on every bind, so a reused row's nested list is shown again when the comment has
        // replies and hidden when it has none.
        holder.setGone(R.id.rv, item.child.isEmpty())
    }

    /** The first page replaces the list, later pages append to it. */
    fun submitList(list: List<CommentResponse>, page: Int) {
        if (page == 1) setList(list) else addData(list)
    }

    /**
     * Reply rows show only the name and text, and the list passed to the reply adapter is the
     * comment's own child list.
     */
    private class ReplyAdapter(list: MutableList<CommentResponse>) :
        BaseQuickAdapter<CommentResponse, BaseViewHolder>(R.layout.item_comment_reply, list) {
        override fun convert(holder: BaseViewHolder, item: CommentResponse) {
            holder.setText(R.id.tv_name, item.userInfoPo.nickName)
            holder.setText(R.id.tv_content, item.content)
        }
    }
}
