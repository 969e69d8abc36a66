/*
 * Binds a list of image URLs into item_preview_img rows and, when a row is tapped, opens an XPopup
 * image viewer over the whole list, starting at that row. The viewer gets the adapter's data as
 * its pages, plus a listener that finds the on-screen row for the page being shown. Rows that are
 * not laid out have no view holder, so the listener skips them.
 */
package com.obnelix.module_mine.question

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import com.obnelix.lib_common.onClick
import com.obnelix.lib_common.loadImage
import com.obnelix.module_mine.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.ImageViewerPopupView
import com.lxj.xpopup.util.SmartGlideImageLoader
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener

class PreviewImgAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_preview_img) {

    override fun convert(holder: BaseViewHolder, item: String) {
        val imgView = holder.getView<ImageView>(R.id.ivContent)
        // Loads the item's URL into ivContent and passes the dp_8 dimension, converted to whole
        // pixels by getDimensionPixelOffset.
        imgView.loadImage(
            item,
            0,
            context.resources.getDimensionPixelOffset(com.obnelix.lib_resource.R.dimen.dp_8)
        )
        holder.itemView.onClick {
            // A new PopupInfo is built on each tap, so no settings carry over between opens.
            val dialogConfig = PopupInfo()
            dialogConfig.hasShadowBg = true

            // points the viewer back at the list item of the page being shown
            val srcViewUpdater = OnSrcViewUpdateListener { popupView: ImageViewerPopupView, position: Int ->
                val imgViewNew = recyclerView.findViewHolderForAdapterPosition(position)?.itemView?.findViewById<View>(R.id.ivContent) as? ImageView
                if (imgViewNew != null) popupView.updateSrcView(imgViewNew)
            }
            val imageLoader = SmartGlideImageLoader()
            val bgColor = Color.rgb(32, 36, 46)

            val popupView = ImageViewerPopupView(context)
            // holder.adapterPosition is read at tap time rather than at bind time, so it accounts
            // for rows inserted or removed since then; it is the page the viewer opens on.
            popupView.setSrcView(imgView, holder.adapterPosition)
            // The whole data list is passed, so the viewer pages through every item and not just
            // the tapped one.
            popupView.urls = data as List<Any>
            // Paging stops at the first and last images instead of wrapping around.
            popupView.isInfinite = false
            popupView.isShowPlaceholder = true
            popupView.placeholderColor = -1
            popupView.placeholderStroke = -1
            popupView.placeholderRadius = -1
            popupView.isShowSaveButton = true
            popupView.bgColor = bgColor
            popupView.srcViewUpdateListener = srcViewUpdater
            popupView.imageLoader = imageLoader
            popupView.longPressListener = null
            popupView.popupInfo = dialogConfig
            // This overrides the true set above, so isShowSaveButton is false when show runs.
            popupView.isShowSaveButton = false
            // show is called only after every property above has been assigned, so the popup opens
            // with this configuration.
            popupView.show()
        }
    }
}
