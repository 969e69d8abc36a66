/*
 * Binds a post's image URLs into rounded thumbnails, with the third cell doubling as a "+N"
 * overlay when the post has more than three images. Tapping the overlay or the third cell runs the
 * same flow: for posts with isSync 1, viewers other than the owner must pass checkVip before the
 * detail screen opens by mediaId. Other cells open a full-screen image viewer when canWatchVideo
 * allows it, and the detail screen otherwise. imageCount must be set before binding, because the
 * overlay depends on it.
 */
package com.obnelix.module_main.square.item

import com.obnelix.lib_common.navigate
import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import com.obnelix.lib_common.checkVip
import com.obnelix.lib_common.entity.ShortVideoItem
import com.obnelix.lib_common.getUserInfo
import com.obnelix.lib_common.canWatchVideo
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

class PreviewImgBaoAdapter(val videoItem: ShortVideoItem): BaseQuickAdapter<Any, BaseViewHolder>(
    R.layout.item_preview_img_bao, null){

    /**
     * Total images in the post, which can exceed the number of bound items; with the default of 0
     * the overlay stays hidden.
     */
    var imageCount: Int = 0

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: Any) {
        // Items are expected to be URL strings, and any other type throws ClassCastException here.
        val itemName = item as String
        holder.getView<View>(R.id.ll_more).onClick {
            if(videoItem.isSync == 1) {
                if(getUserInfo()?.userId != videoItem.userInfoPo?.userId) {
                    // The price argument depends on payType: 3 passes userLevel, 2 passes
                    // goldPayUnit, and any other value passes 0. The callback clears preview, and
                    // a false result stops navigation.
                    if(!checkVip(context, if(videoItem.payType == 3) videoItem.userLevel else if(videoItem.payType == 2) videoItem.goldPayUnit else 0, 1, videoItem.payType, !videoItem.preview, videoItem.mediaId) {
                            videoItem.preview = false
                        }) {
                        return@onClick
                    }
                }
                navigate("/square/BaoInfoActivity"){
                    putString("id", videoItem.mediaId)
                }
            }

        }
        // The overlay shows only at position 2; for example, imageCount 7 shows "+4", while
        // imageCount 3 hides it.
        holder.setVisible(R.id.ll_more, imageCount > 3 && holder.absoluteAdapterPosition == 2)
        holder.setText(R.id.tv_more, "+${imageCount - 3}")
        val imgContent= holder.getView<RoundedImageView>(R.id.ivContent)
        imgContent.loadImage(itemName, placeHolder = com.obnelix.lib_resource.R.drawable.ic_empty_bao)
        holder.itemView.onClick {
            if(videoItem.isSync == 1) {
                // The third cell behaves like the overlay and never opens the viewer.
                if(holder.absoluteAdapterPosition == 2){
                    if(getUserInfo()?.userId != videoItem.userInfoPo?.userId) {
                        if(!checkVip(context, if(videoItem.payType == 3) videoItem.userLevel else if(videoItem.payType == 2) videoItem.goldPayUnit else 0, 1, videoItem.payType, !videoItem.preview, videoItem.mediaId) {
                                videoItem.preview = false
                            }) {
                            return@onClick
                        }
                    }
                    navigate("/square/BaoInfoActivity"){
                        putString("id", videoItem.mediaId)
                    }
                    return@onClick
                }
                if(!canWatchVideo(videoItem)) {
                    navigate("/square/BaoInfoActivity"){
                        putString("id", videoItem.mediaId)
                    }
                    return@onClick
                }
                val popupInfo = PopupInfo()
                popupInfo.hasShadowBg = false
                // A single-image list is passed whole; otherwise the viewer gets only the entries
                // at indices 0 and 1.
                val imageUrls = data.let {
                    if(it.size == 1) {
                        it
                    }else {
                        it.subList(0, 2)
                    }
                }
                // Image viewer set up field by field, then shown
                val popupView = ImageViewerPopupView(context)
                // The position tells the viewer which URL to open first and which thumbnail to
                // animate from.
                popupView.setSrcView(imgContent, holder.absoluteAdapterPosition)
                popupView.urls = imageUrls
                popupView.isInfinite = false
                popupView.isShowPlaceholder = true
                popupView.placeholderColor = -1
                popupView.placeholderStroke = -1
                popupView.placeholderRadius = -1
                popupView.isShowSaveButton = true
                popupView.bgColor = Color.rgb(32, 36, 46)
                // When the viewer pages, the matching cell's image becomes the source view so the
                // close animation returns to it, but only if that cell is laid out.
                popupView.srcViewUpdateListener = OnSrcViewUpdateListener { mPopupView, position ->
                    val iv = recyclerView.layoutManager?.findViewByPosition(position)?.findViewById<View>(R.id.ivContent) as? RoundedImageView
                    if (iv != null) mPopupView.updateSrcView(iv)
                }
                popupView.imageLoader = SmartGlideImageLoader()
                popupView.longPressListener = null
                popupView.popupInfo = popupInfo
                popupView.isShowSaveButton = false
                popupView.show()
            }
        }
    }
}
