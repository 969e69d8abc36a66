/*
 * Binds image URLs into rounded thumbnails and, on click, opens a full-screen viewer over the
 * adapter's whole list. Each bind loads the URL with a fallback drawable through branches on
 * position, VIP level and ownership. A click first checks access through checkVip when isMe is set
 * and the signed-in user differs from userId, then builds an ImageViewerPopupView that starts at
 * the clicked position.
 */
package com.obnelix.module_main.square.item

import android.graphics.Color
import android.view.View
import com.obnelix.lib_common.checkVip
import com.obnelix.lib_common.getUserInfo
import com.obnelix.lib_common.absoluteAdapterPosition
import com.obnelix.lib_common.loadImage
import com.obnelix.lib_common.onClick
import com.obnelix.module_main.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.ImageViewerPopupView
import com.lxj.xpopup.util.SmartGlideImageLoader
import com.makeramen.roundedimageview.RoundedImageView
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener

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

      // A null expLevel counts as 0, so a VIP user with no level passes only when levelLimit is 0
      // or below.
      getUserInfo()?.vipFlag == true && levelLimit <= (getUserInfo()?.expLevel
        ?: 0) -> imageView.loadImage(
        url = item, error = com.obnelix.lib_resource.R.drawable.ic_empty_bao
      )

      isMe -> {
        if (getUserInfo()?.userId != userId) {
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
    holder.itemView.onClick {
      // A click is dropped only when all three hold: isMe, a different or missing signed-in user,
      // and a failed checkVip.
      if (isMe && getUserInfo()?.userId != userId && !checkVip(context, levelLimit, 1)) {
        return@onClick
      }
      val popupInfo = PopupInfo()
      // Keeps the popup from being destroyed when it is dismissed.
      popupInfo.isDestroyOnDismiss = false
      // keeps the viewer's source view in sync with the picture shown
      val srcViewUpdateListener = OnSrcViewUpdateListener { popupView, position ->
        val view = recyclerView.layoutManager?.findViewByPosition(position)
          ?.findViewById<View>(R.id.ivContent) as? RoundedImageView
        if (view != null) popupView.updateSrcView(view)
      }
      // full-screen viewer over all pictures, starting at the clicked one
      val imageViewer = ImageViewerPopupView(context)
      // The position makes the viewer open on the clicked picture and animate from this thumbnail.
      imageViewer.setSrcView(imageView, holder.absoluteAdapterPosition)
      imageViewer.urls = data as List<Any>
      imageViewer.isInfinite = false
      imageViewer.isShowPlaceholder = true
      imageViewer.placeholderColor = -1
      imageViewer.placeholderStroke = -1
      imageViewer.placeholderRadius = -1
      imageViewer.isShowSaveButton = true
      imageViewer.bgColor = Color.rgb(32, 36, 46)
      imageViewer.srcViewUpdateListener = srcViewUpdateListener
      imageViewer.imageLoader = SmartGlideImageLoader()
      imageViewer.longPressListener = null
      imageViewer.popupInfo = popupInfo
      imageViewer.isShowSaveButton = false
      imageViewer.show()
    }
  }
}
