/*
 * Shows a list of image URLs, loading each one into its row's img view.
 */
package app.feature.module_comic.adapter

import android.widget.ImageView
import app.feature.module_comic.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnelix.lib_common.loadImage

/**
 * 文章图片、漫画页列表
 */
class ComicPicListAdapter(layoutId: Int = R.layout.item_comic_pic) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutId) {

    /**
     * Any layoutId passed must contain an ImageView with id img, or the row cannot bind.
     */
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.getView<ImageView>(R.id.img).loadImage(item)
    }
}
