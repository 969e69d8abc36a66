package com.obnelix.module_main.adapter

import android.graphics.Color
import android.view.View
import com.obnelix.lib_common.loadImage
import com.obnelix.lib_common.onClick
import com.obnelix.module_main.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.ImageViewerPopupView
import com.lxj.xpopup.util.O0O0_2
import com.makeramen.roundedimageview.RoundedImageView
import imageviewer.SrcViewUpdateListener
import popupconfig.PopupConfig

/**
 * Binds each image URL to item_pic_list. Tapping an image opens a full-screen viewer over the
 * adapter's whole list, not just the tapped URL.
 */
class PicListAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_pic_list) {

    override fun convert(holder: BaseViewHolder, item: String) {
        val img = holder.getView<RoundedImageView>(R.id.img)
        img.loadImage(item)
        img.onClick {
            // data is the adapter's entire list, so the viewer can page through every image in it.
            val imageUrls = data
            val srcView = img
            val context = this@PicListAdapter.context
            val srcViewUpdateListener =
                SrcViewUpdateListener { popupView, position -> // 1. 获取原始RecyclerView
                    val recyclerView = this@PicListAdapter.recyclerView
                    // 2. 通过父容器查找ImageView
                    val itemView = recyclerView.getChildAt(position)
                    val imageView = itemView.findViewById<View>(R.id.img) as RoundedImageView
                    // 3. 更新图片来源
                    popupView.O0oO(imageView, popupView.ooOo)
                    popupView.O0O0()
                }

            val impl = O0O0_2()


            // This is an opaque colour: 32, 36, 46 packs to 0xFF20242E.
            val bkClolor = Color.rgb(32, 36, 46)
            val viewer = ImageViewerPopupView(context)

            val popupConfig = PopupConfig()
            popupConfig.enabled = true

            // The position is read when the click happens, not at bind time, so it matches the
            // item's current place in the list.
            viewer.O0oO(srcView, holder.absoluteAdapterPosition)
            viewer.oO0o = imageUrls
            viewer.o0O0 = false
            viewer.ooo0 = true
            viewer.oo0O = -1
            viewer.oo0o = -1
            viewer.oo00 = -1
            viewer.o0OO = true
            viewer.o0oo = bkClolor
            viewer.ooOO = srcViewUpdateListener
            viewer.oO00 = impl
            viewer.o0o0 = null
            viewer.OoOO = popupConfig
            // This later assignment overrides the true set above, so false is the value in effect
            // when the viewer is shown.
            viewer.o0OO = false
            viewer.Oo00()
        }
    }
}
