/*
 * Each bind rebuilds the whole row from its ShortVideoItem, because holders are recycled: author
 * and time, the follow label from hasFollow, title and text hidden when empty, then one media
 * block, the label chips and the two counts. Follow and avatar taps are registered as child clicks
 * for the hosting fragment. The row and the video block each get a fresh ShortVideoTouchListener
 * for the current item.
 */
package com.obnelix.module_main.square.item

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexboxLayout
import com.obnelix.lib_common.currentUserId
import com.obnelix.lib_common.entity.ShortVideoItem
import com.obnelix.lib_common.formatCount
import com.obnelix.lib_common.loadAvatar
import com.obnelix.lib_common.loadImage
import com.obnelix.lib_common.splitUrls
import com.obnelix.module_main.R
import util.DurationFormatter

/** After the post is bought its preview flag is cleared, as in PreviewImgBaoAdapter. */
fun payConfirmedCallback(item: ShortVideoItem): (View) -> Unit = { item.preview = false }

/** Extras of the post detail opened from a feed. */
fun navigateCallback(item: ShortVideoItem): Bundle.() -> Unit = { putString("id", item.mediaId) }

/** The author opens the own post with the same extras, without a pay check. */
fun ownerCallback(item: ShortVideoItem): Bundle.() -> Unit = { putString("id", item.mediaId) }

/**
 * The posts of a feed: author, text, up to nine pictures or a video cover, labels and counts.
 * A tap opens the post through ShortVideoTouchListener, which runs the pay check first.
 */
class V3DynamicAdapter : BaseQuickAdapter<ShortVideoItem, BaseViewHolder>(R.layout.item_v3_dynamic) {

    init {
        addChildClickViewIds(R.id.tvFollow, R.id.imgAvatar)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun convert(holder: BaseViewHolder, item: ShortVideoItem) {
        val user = item.userInfoPo
        val article = item.article
        holder.getView<ImageView>(R.id.imgAvatar).loadAvatar(user?.headUrl)
        holder.setText(R.id.tvNickname, user?.nickName ?: "")
        holder.setText(R.id.tvTime, article?.createTime ?: "")
        // Hidden when the post has no author or was written by the current user, so no follow
        // button appears on one's own posts.
        holder.setGone(R.id.tvFollow, user == null || user.userId == currentUserId())
        holder.setText(R.id.tvFollow, if (item.hasFollow) "已关注" else "+ 关注")
        holder.setText(R.id.tvTitle, article?.articleTitle ?: "")
        holder.setGone(R.id.tvTitle, article?.articleTitle.isNullOrEmpty())
        holder.setText(R.id.tvContent, article?.content ?: "")
        holder.setGone(R.id.tvContent, article?.content.isNullOrEmpty())

        val pics = splitUrls(article?.picUrl)
        // A non-empty videoUrl wins: the picture grid stays hidden even when picUrl also lists
        // images.
        val isVideo = !article?.videoUrl.isNullOrEmpty()
        val rv = holder.getView<RecyclerView>(R.id.rvPics)
        holder.setGone(R.id.rvPics, isVideo || pics.isEmpty())
        holder.setGone(R.id.flVideo, !isVideo)
        if (isVideo) {
            holder.getView<ImageView>(R.id.imgVideoCover).loadImage(article?.articleCoverImg)
            holder.setText(R.id.tvDuration, DurationFormatter.formatDuration(article?.articleVideoDuration ?: 0))
        } else if (pics.isNotEmpty()) {
            // The grid's layout manager and adapter are replaced on each bind, since a recycled
            // holder still carries the previous post's pictures.
            rv.layoutManager = GridLayoutManager(context, 3)
            rv.adapter = PreviewImgBaoAdapter(item).apply {
                // Only the first three URLs become cells while imageCount keeps the total: seven
                // URLs give three cells and imageCount 7.
                imageCount = pics.size
                setList(pics.take(3))
            }
        }

        val tags = holder.getView<FlexboxLayout>(R.id.flexTags)
        // Clearing first stops a recycled row from keeping the previous post's chips next to this
        // one's.
        tags.removeAllViews()
        item.tagList.forEach { tags.addView(createChooseView(context, it.tagName)) }

        holder.setText(R.id.tvCommentCount, item.commentCount.formatCount())
        holder.setText(R.id.tvFavorCount, item.favorCount.formatCount())
        // Replaced on each bind so a recycled row opens the post it now shows.
        holder.itemView.setOnTouchListener(ShortVideoTouchListener(item, this))
        holder.getView<View>(R.id.flVideo).setOnTouchListener(ShortVideoTouchListener(item, this))
    }
}
