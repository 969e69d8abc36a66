package com.obnelix.module_main.square.item

import android.graphics.Color
import android.view.View
import com.obnelix.lib_common.checkPay
import com.obnelix.lib_common.getLoginUser
import com.obnelix.lib_common.loadImage
import com.obnelix.lib_common.onSingleClick
import com.obnelix.module_main.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.ImageViewerPopupView
import com.lxj.xpopup.util.O0O0_2
import com.makeramen.roundedimageview.RoundedImageView
import oo0Oo.OO0OO0O
import oo0oO.OO0O000

class PreviewImgAdapter(
  val isMe: Boolean,
  val userId: String?,
  val levelLimit: Int
) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_preview_img) {
  override fun convert(
    holder: BaseViewHolder,
    item: String
  ) {
    val imageView = holder.getView<RoundedImageView>(R.id.ivContent)
    when {
      holder.absoluteAdapterPosition == 0 ->
        imageView.loadImage(
          url = item, error = com.obnelix.lib_resource.R.drawable.ic_empty_bao
        )

      getLoginUser()?.vipFlag == true && levelLimit <= (getLoginUser()?.expLevel
        ?: 0) -> imageView.loadImage(
        url = item, error = com.obnelix.lib_resource.R.drawable.ic_empty_bao
      )

      isMe -> {
        if (getLoginUser()?.userId != userId) {
          imageView.loadImage(
            url = item, error = com.obnelix.lib_resource.R.drawable.ic_empty_bao
          )
        } else {
          imageView.loadImage(
            url = item, error = com.obnelix.lib_resource.R.drawable.ic_empty_bao
          )
        }
      }

      else -> imageView.loadImage(
        url = item, error = com.obnelix.lib_resource.R.drawable.ic_empty_bao
      )
    }
    holder.itemView.onSingleClick {
      if (isMe && getLoginUser()?.userId != userId && !checkPay(context, levelLimit, 1)) {
        return@onSingleClick
      }
      val popupInfo = OO0OO0O()
      popupInfo.OO00 = false
      // keeps the viewer's source view in sync with the picture shown
      val srcViewUpdateListener = OO0O000 { popupView, position ->
        val view = recyclerView
          .getChildAt(position).findViewById<View>(R.id.ivContent) as RoundedImageView
        popupView.O0oO(view, popupView.ooOo)
        popupView.O0O0()
      }
      // full-screen viewer over all pictures, starting at the clicked one
      val imageViewer = ImageViewerPopupView(context)
      imageViewer.O0oO(imageView, holder.absoluteAdapterPosition)
      imageViewer.oO0o = data as List<Any>
      imageViewer.o0O0 = false
      imageViewer.ooo0 = true
      imageViewer.oo0O = -1
      imageViewer.oo0o = -1
      imageViewer.oo00 = -1
      imageViewer.o0OO = true
      imageViewer.o0oo = Color.rgb(32, 36, 46)
      imageViewer.ooOO = srcViewUpdateListener
      imageViewer.oO00 = O0O0_2()
      imageViewer.o0o0 = null
      imageViewer.OoOO = popupInfo
      imageViewer.o0OO = false
      imageViewer.Oo00()
    }
  }
}
