/*
 * Binds a mixed list of ActiveInfoEntity by itemType. Type 0 uses the head layout and shows one
 * active with its join button. Every other type uses the show layout with a user's avatar, name,
 * time, text, a three-column picture grid and an optional video cover. A tap on a video cover is
 * passed to the listener stored by setOnVideoClickListener. The listener is read at tap time, so
 * it may be set after rows are bound; with none set the tap does nothing.
 */
package com.obnelix.module_main.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnelix.lib_common.entity.ActiveInfoEntity
import com.obnelix.lib_common.loadAvatar
import com.obnelix.lib_common.loadImage
import com.obnelix.lib_common.onClick
import com.obnelix.module_main.R

/**
 * Active detail: type 0 is the active itself (with the join button), type 1 one show of a user.
 */
class ActiveDetailAdapter : BaseMultiItemQuickAdapter<ActiveInfoEntity, BaseViewHolder>() {

    /**
     * Receives the URL and cover of the tapped show's video, taken from a non-null video object.
     */
    interface OnVideoClickListener {
        fun onVideoClick(url: String?, cover: String?)
    }

    private var videoClickListener: OnVideoClickListener? = null

    /**
     * These type numbers must match ActiveInfoEntity.itemType, and convert handles every type
     * other than 0 as a show row.
     */
    init {
        addItemType(0, R.layout.item_active_detail_head)
        addItemType(1, R.layout.item_active_detail_show)
    }

    fun setOnVideoClickListener(listener: OnVideoClickListener) {
        videoClickListener = listener
    }

    override fun convert(holder: BaseViewHolder, item: ActiveInfoEntity) {
        if (item.itemType == 0) {
            // A head item with no activeResponse returns at once and binds nothing.
            val active = item.activeResponse ?: return
            holder.getView<ImageView>(R.id.imgCover).loadImage(active.coverImg)
            holder.setText(R.id.tvTitle, active.title)
            holder.setText(R.id.tvContent, active.content)
            holder.setText(
                R.id.tv_btn, when {
                    active.joined -> "已报名"
                    active.activityStatus == 1 -> "立即报名"
                    active.activityStatus == 0 -> "未开始"
                    else -> "已结束"
                }
            )
            // The button is enabled only in the one case that reads "立即报名" (sign up now): not
            // joined and status 1. For example, joined=false with status 0 shows "未开始" and stays
            // disabled.
            holder.getView<View>(R.id.tv_btn).isEnabled = !active.joined && active.activityStatus == 1
            holder.setText(R.id.tvCommentCount, "晒单 ${active.list.size}")
            return
        }
        // A show item with no comment returns at once and binds nothing.
        val show = item.comment ?: return
        holder.getView<ImageView>(R.id.imgAvatar).loadAvatar(show.userInfo.headUrl)
        holder.setText(R.id.tvName, show.userInfo.nickName)
        holder.setText(R.id.tvTime, show.createTime)
        holder.setText(R.id.tvText, show.text)
        val rv = holder.getView<RecyclerView>(R.id.rvPics)
        val video = show.video
        holder.setGone(R.id.rvPics, show.pics.isEmpty())
        // The video frame is hidden when there is no video or its videoUrl is empty, even if a
        // cover is present.
        holder.setGone(R.id.flVideo, video == null || video.videoUrl.isEmpty())
        if (show.pics.isNotEmpty()) {
            // A new grid manager and PicListAdapter are made on each bind of a row with pictures.
            // A row with no pictures only hides rvPics and sets no adapter.
            rv.layoutManager = GridLayoutManager(context, 3)
            rv.adapter = PicListAdapter().apply { setList(show.pics) }
        }
        // Cover and click are bound whenever a video object exists, including one whose URL is
        // empty and whose frame is therefore hidden.
        if (video != null) {
            holder.getView<ImageView>(R.id.imgVideoCover).loadImage(video.videoCover)
            holder.getView<View>(R.id.flVideo).onClick {
                videoClickListener?.onVideoClick(video.videoUrl, video.videoCover)
            }
        }
    }
}
