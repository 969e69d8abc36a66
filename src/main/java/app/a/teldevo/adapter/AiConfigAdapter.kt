/*
 * Binds AI template entries and banner entries into a two-column grid of image tiles. Banner
 * entries get a fixed 200:260 rounded tile that opens the banner on tap. Template entries show a
 * name, a hot badge and a play icon, and size their image from the entry's cover dimensions. If
 * those dimensions are unusable, the bitmap is decoded first, and its size is written back onto
 * the entry so later binds can size the tile directly. setSelectedIndex marks one entry checked
 * and redraws the whole list.
 */
package app.a.teldevo.adapter

import com.obnelix.lib_common.loadBitmapSilently
import com.obnelix.lib_common.absoluteAdapterPosition
import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import app.ai.teldevo.R
import app.ai.teldevo.ResponseUnwrapper
import com.obnelix.lib_common.entity.AiConfigResponse
import com.obnelix.lib_common.loadBitmap
import com.obnelix.lib_common.loadImage
import com.obnelix.lib_common.loadRoundImage
import com.obnelix.lib_common.onClick
import com.obnelix.lib_common.bannerClick
import com.obnelix.lib_common.resolveUrl
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * In mode 2 the play icon shows and default cover ratios are wide. If activity is null, banner
 * taps do nothing.
 */
class AiConfigAdapter(val mode: Int, val activity: Activity?) :
    BaseQuickAdapter<AiConfigResponse, BaseViewHolder>(R.layout.item_ai_config, null) {

    override fun convert(holder: BaseViewHolder, item: AiConfigResponse) {
        val imgView = holder.getView<ImageView>(R.id.img)
        // The tag records which item this view last bound, so the asynchronous bitmap callback
        // below can detect that a recycled view now shows another item.
        imgView.setTag(R.id.img, item)
        if (item.bannerBean != null) {
            holder.getView<LinearLayout>(R.id.ll_bottom).visibility = View.INVISIBLE
            holder.setGone(R.id.tv_hot, true)
            holder.setGone(R.id.img_play, true)
            holder.setVisible(R.id.img, true)
            val params = imgView.layoutParams
            params.width = (ResponseUnwrapper.screenWidth(context) - context.resources.getDimensionPixelOffset(com.obnelix.lib_resource.R.dimen.dp_32)) / 2
            // For example, with a 1080 px screen and dp_32 at 96 px, the width is (1080 - 96) / 2
            // = 492 and the height is 492 * 260 / 200 = 639 after integer division.
            params.height = params.width * 260 / 200
            imgView.layoutParams = params
            loadRoundImage(
                imgView,
                item.bannerBean?.bannerImageUrl,
                com.obnelix.lib_resource.R.drawable.ic_empty_long_l,
                com.obnelix.lib_resource.R.drawable.ic_empty_long_l,
                context.resources.getDimensionPixelOffset(com.obnelix.lib_resource.R.dimen.dp_5)
            )
            // The banner is read when the tap happens, not when the item is bound.
            imgView.onClick {
                val bean = item.bannerBean
                if (activity != null) {
                    bannerClick(activity, bean!!)
                }
            }
            return
        }
        // Recycled views may still carry a banner's click listener, so it is removed before a
        // template item is bound.
        imgView.setOnClickListener(null)
        imgView.isClickable = false
        holder.getView<LinearLayout>(R.id.ll_bottom).visibility = View.VISIBLE
        holder.setText(R.id.tv_name, item.templateName)
        imgView.loadImage(item.aiCover.resolveUrl())
        holder.setVisible(R.id.tv_hot, item.aiHot == 1)
        holder.setVisible(R.id.img_play, mode == 2)
        // Without a known cover size, fall back to a default aspect ratio that alternates per position
        if (item.coverWidth == 0 && item.coverHeight == 0) {
            // In mode 2, even positions get 16:9 and odd positions get 16:16. Otherwise both get
            // 10:15, so after this block both sizes are positive and the fitCover branch runs.
            if (holder.absoluteAdapterPosition % 2 == 0) {
                item.coverWidth = if (mode == 2) 16 else 10
                item.coverHeight = if (mode == 2) 9 else 15
            } else {
                item.coverWidth = if (mode == 2) 16 else 10
                item.coverHeight = if (mode == 2) 16 else 15
            }
        }
        // Half the screen width less dp_32, at the item's cover ratio.
        fun fitCover() {
            val params = imgView.layoutParams
            params.width = (ResponseUnwrapper.screenWidth(context) - context.resources.getDimensionPixelOffset(com.obnelix.lib_resource.R.dimen.dp_32)) / 2
            params.height = params.width * item.coverHeight / item.coverWidth
            imgView.layoutParams = params
        }
        if (item.coverWidth > 0 && item.coverHeight > 0) {
            fitCover()
            loadRoundImage(
                imgView,
                item.aiCover.resolveUrl(),
                com.obnelix.lib_resource.R.drawable.ic_empty_long_l,
                com.obnelix.lib_resource.R.drawable.ic_empty_long_l,
                context.resources.getDimensionPixelOffset(com.obnelix.lib_resource.R.dimen.dp_5)
            )
        } else {
            // Reached only when exactly one size is zero or either is negative. Writing the
            // decoded size onto the item lets later binds skip decoding.
            item.aiCover.resolveUrl().loadBitmapSilently(context) {
                item.coverWidth = it.width
                item.coverHeight = it.height
                // A reference check against the tag, so a late callback cannot resize or overwrite
                // a view already rebound to another item.
                if (imgView.getTag(R.id.img) === item) {
                    if (it.width > 0 && it.height > 0) fitCover()
                    imgView.setImageBitmap(it)
                }
            }
        }
    }

    /**
     * Only the entry at index ends up checked. An out-of-range index clears every check. The full
     * refresh redraws all rows.
     */
    fun setSelectedIndex(index: Int) {
        for (i in data.indices) {
            data[i].check = index == i
        }
        notifyDataSetChanged()
    }
}
