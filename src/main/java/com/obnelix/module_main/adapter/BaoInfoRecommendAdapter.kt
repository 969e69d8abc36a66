/*
 * Binds recommended ShortVideoItem posts to item_bao_info_recommend rows showing a cover, a title
 * and the author's nickname.
 */
package com.obnelix.module_main.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnelix.lib_common.entity.ShortVideoItem
import com.obnelix.lib_common.loadImage
import com.obnelix.lib_common.splitUrls
import com.obnelix.module_main.R

/**
 * Posts recommended under a post's detail: cover (or first picture) and title.
 */
class BaoInfoRecommendAdapter :
    BaseQuickAdapter<ShortVideoItem, BaseViewHolder>(R.layout.item_bao_info_recommend) {

    override fun convert(holder: BaseViewHolder, item: ShortVideoItem) {
        val article = item.article
        // An empty or null articleCoverImg falls back to the first URL splitUrls returns from
        // picUrl. With neither, an empty cover is passed and ic_empty_bao is given as the error
        // drawable.
        val cover = article?.articleCoverImg.orEmpty().ifEmpty { splitUrls(article?.picUrl).firstOrNull().orEmpty() }
        holder.getView<ImageView>(R.id.imgCover).loadImage(cover, error = com.obnelix.lib_resource.R.drawable.ic_empty_bao)
        // An empty title falls back to content, while a null article or null title gives "".
        holder.setText(R.id.tvTitle, article?.articleTitle?.ifEmpty { article.content } ?: "")
        holder.setText(R.id.tvNickname, item.userInfoPo?.nickName ?: "")
    }
}
