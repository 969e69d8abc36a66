/*
 * Shows each image URL string as a rounded thumbnail in an item_pic_list row, and opens a
 * full-screen XPopup image viewer when a thumbnail is tapped. The viewer gets the adapter's whole
 * URL list and starts on the tapped row's position. As the user pages, a source-view listener
 * finds the thumbnail for the new position in the attached RecyclerView and hands it back to the
 * viewer.
 */
package com.obnelix.module_main.adapter

import android.graphics.Color
import android.view.View
import com.obnelix.lib_common.absoluteAdapterPosition
import com.obnelix.lib_common.loadImage
import com.obnelix.lib_common.onClick
import com.obnelix.module_main.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.ImageViewerPopupView
import com.lxj.xpopup.util.SmartGlideImageLoader
import com.makeramen.roundedimageview.RoundedImageView
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener
import com.lxj.xpopup.core.PopupInfo

class PicListAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_pic_list) {

    override fun convert(holder: BaseViewHolder, item: String) {
        val img = holder.getView<RoundedImageView>(R.id.img)
        img.loadImage(item)
        img.onClick {
            // The viewer receives every URL in the adapter, not just the tapped one, so paging
            // moves through the whole list.
            val imageUrls = data
            val srcView = img
            val context = this@PicListAdapter.context
            val srcViewUpdateListener =
                OnSrcViewUpdateListener { popupView, position -> // 1. 获取原始RecyclerView
                    val recyclerView = this@PicListAdapter.recyclerView
                    // 2. 通过父容器查找ImageView
                    val itemView = recyclerView.layoutManager?.findViewByPosition(position)
                    // findViewByPosition returns null for rows that are not laid out, such as rows
                    // scrolled off-screen; the null check then leaves the viewer's current source
                    // view unchanged.
                    val imageView = itemView?.findViewById<View>(R.id.img) as? RoundedImageView
                    // 3. 更新图片来源
                    if (imageView != null) popupView.updateSrcView(imageView)
                }

            val impl = SmartGlideImageLoader()


            val bkClolor = Color.rgb(32, 36, 46)
            val viewer = ImageViewerPopupView(context)

            val popupConfig = PopupInfo()
            popupConfig.hasShadowBg = true

            // This position must be the tapped URL's index in imageUrls, because the viewer opens
            // on that page and the listener looks up rows by the same index.
            viewer.setSrcView(srcView, holder.absoluteAdapterPosition)
            viewer.urls = imageUrls
            viewer.isInfinite = false
            viewer.isShowPlaceholder = true
            viewer.placeholderColor = -1
            viewer.placeholderStroke = -1
            viewer.placeholderRadius = -1
            viewer.isShowSaveButton = true
            viewer.bgColor = bkClolor
            viewer.srcViewUpdateListener = srcViewUpdateListener
            viewer.imageLoader = impl
            viewer.longPressListener = null
            viewer.popupInfo = popupConfig
            // This assignment overrides the true set a few lines earlier, so the viewer is shown
            // without its save button.
            viewer.isShowSaveButton = false
            viewer.show()
        }
    }
}
