package com.obnelix.module_mine.question

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import com.obnelix.lib_common.click
import com.obnelix.lib_common.loadImage
import com.obnelix.module_mine.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.ImageViewerPopupView
import com.lxj.xpopup.util.O0O0_2
import config.DialogConfig
import listener.CallExecutor

class PreviewImgAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_preview_img) {

    override fun convert(holder: BaseViewHolder, item: String) {
        val imgView = holder.getView<ImageView>(R.id.ivContent)
        imgView.loadImage(
            item,
            0,
            context.resources.getDimensionPixelOffset(com.obnelix.lib_resource.R.dimen.dp_8)
        )
        holder.itemView.click {
            // A new DialogConfig is built on each tap, so no settings carry over between opens.
            val dialogConfig = DialogConfig()
            dialogConfig.enabled = true

            // points the viewer back at the list item of the page being shown
            val srcViewUpdater = CallExecutor { popupView: ImageViewerPopupView, position: Int ->
                val imgViewNew = recyclerView.getChildAt(position).findViewById<View>(R.id.ivContent) as ImageView
                popupView.O0oO(imgViewNew, popupView.ooOo)
                popupView.O0O0()
            }
            val imageLoader = O0O0_2()
            // Packs to opaque 0xFF20242E.
            val bgColor = Color.rgb(32, 36, 46)

            val popupView = ImageViewerPopupView(context)
            // The tapped row's own image view and adapter position are passed together.
            popupView.O0oO(imgView, holder.absoluteAdapterPosition)
            // The whole adapter list is handed over through an unchecked List<Any> cast.
            popupView.oO0o = data as List<Any>
            popupView.o0O0 = false
            popupView.ooo0 = true
            popupView.oo0O = -1
            popupView.oo0o = -1
            popupView.oo00 = -1
            popupView.o0OO = true
            popupView.o0oo = bgColor
            popupView.ooOO = srcViewUpdater
            popupView.oO00 = imageLoader
            popupView.o0o0 = null
            popupView.OoOO = dialogConfig
            // This overrides the true set above, so o0OO is false when Oo00 runs.
            popupView.o0OO = false
            popupView.Oo00()
        }
    }
}
