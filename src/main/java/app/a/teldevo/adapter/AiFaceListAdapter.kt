/*
 * Shows a user's AI face-generation records as image tiles with a status line and date headers.
 * mode 1 treats results as images, with a fixed tile size and a full-screen image viewer on tap.
 * mode 2 treats results as videos, with a video badge and a tap that opens the play screen with
 * the result and cover URLs. Unfinished records show the user's face image and open it in the
 * viewer. The date label on a row is hidden when the previous row's first word of createTime
 * matches its own, so each group of rows shows the label only once.
 */
package app.a.teldevo.adapter

import com.obnelix.lib_common.navigate
import com.obnelix.lib_common.absoluteAdapterPosition
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import app.ai.teldevo.R
import com.obnelix.lib_common.getFirstWord
import com.obnelix.lib_common.resolveUrl
import com.obnelix.lib_common.loadImage
import com.obnelix.lib_common.onClick
import com.obnelix.lib_common.entity.AiFaceResponse
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.ImageViewerPopupView
import com.lxj.xpopup.util.SmartGlideImageLoader
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener

class AiFaceListAdapter(val mode: Int) :
    BaseQuickAdapter<AiFaceResponse, BaseViewHolder>(R.layout.item_ai_face_list) {

    override fun convert(holder: BaseViewHolder, item: AiFaceResponse) {
        val imgView = holder.getView<ImageView>(R.id.img)
        // The click lambdas capture these, so they must be set before the listener is attached.
        var cover = ""
        var url = ""
        if (mode == 1) {
            val layoutParams = imgView.layoutParams
            // Tiles are sized only in mode 1; in other modes the layout's own size is kept.
            layoutParams.width = context.resources.getDimensionPixelOffset(com.obnelix.lib_resource.R.dimen.dp_120)
            layoutParams.height = context.resources.getDimensionPixelOffset(com.obnelix.lib_resource.R.dimen.dp_180)
            imgView.layoutParams = layoutParams
        }
        holder.setVisible(R.id.img_video, mode == 2)
        if (item.aiStatus == 2) {
            // Status 2 means the result is ready. In image mode the result itself is the cover; in
            // video mode the user's face image is the cover, and url always points at the
            // generated result.
            cover = (if (mode == 1) item.generateContent else item.userFaceImg).resolveUrl()
            url = item.generateContent.resolveUrl()
            imgView.loadImage(cover)
            imgView.onClick {
                if (mode == 1) {
                    val config = PopupInfo()
                    config.hasShadowBg = false
                    val viewer = ImageViewerPopupView(context)
                    viewer.setSrcView(imgView, 0)
                    // The viewer shows only this one image.
                    viewer.urls = arrayListOf<Any>(cover)
                    viewer.isInfinite = false
                    viewer.isShowPlaceholder = true
                    viewer.placeholderColor = -1
                    viewer.placeholderStroke = -1
                    viewer.placeholderRadius = -1
                    viewer.isShowSaveButton = true
                    viewer.bgColor = Color.rgb(32, 36, 46)
                    // Keeps the viewer's source view in sync with the list item being shown
                    viewer.srcViewUpdateListener = OnSrcViewUpdateListener { popupView, popupPosition ->
                        val img = recyclerView.getChildAt(popupPosition).findViewById<View>(R.id.img) as ImageView
                        popupView.updateSrcView(img)
                    }
                    viewer.imageLoader = SmartGlideImageLoader()
                    viewer.longPressListener = null
                    viewer.popupInfo = config
                    // These later assignments override the earlier ones, so the viewer ends with
                    // placeholder color and stroke at 0 and no save button.
                    viewer.placeholderColor = 0
                    viewer.placeholderStroke = 0
                    viewer.isShowSaveButton = false
                    viewer.show()
                } else {
                    // The video screen receives the result URL and its cover through the two
                    // extras.
                    navigate("/square/PlayVideoActivity") {
                        putString("url", url)
                        putString("cover", cover)
                    }
                }
            }
        } else {
            // Until generation finishes, the tile shows and enlarges the uploaded face image.
            imgView.loadImage(item.userFaceImg.resolveUrl())
            imgView.onClick {
                val config = PopupInfo()
                config.hasShadowBg = false
                val viewer = ImageViewerPopupView(context)
                viewer.setSrcView(imgView, 0)
                viewer.urls = arrayListOf<Any>(item.userFaceImg.resolveUrl())
                viewer.isInfinite = false
                viewer.isShowPlaceholder = true
                viewer.placeholderColor = -1
                viewer.placeholderStroke = -1
                viewer.placeholderRadius = -1
                viewer.isShowSaveButton = true
                viewer.bgColor = Color.rgb(32, 36, 46)
                // Keeps the viewer's source view in sync with the list item being shown
                viewer.srcViewUpdateListener = OnSrcViewUpdateListener { popupView, popupPosition ->
                    val img = recyclerView.getChildAt(popupPosition).findViewById<View>(R.id.img) as ImageView
                    popupView.updateSrcView(img)
                }
                viewer.imageLoader = SmartGlideImageLoader()
                viewer.longPressListener = null
                viewer.popupInfo = config
                viewer.placeholderColor = 0
                viewer.placeholderStroke = 0
                viewer.isShowSaveButton = false
                viewer.show()
            }
        }
        holder.setText(R.id.tv_time, getFirstWord(item.createTime))
        // The download label appears only for finished records and the status label only for
        // unfinished ones; the retry label is always hidden.
        holder.setGone(R.id.tv_download, item.aiStatus != 2)
        holder.setGone(R.id.tv_status, item.aiStatus == 2)
        holder.setGone(R.id.tv_retry, true)
        // Status 3 and 5 append failReason. Status 2 and any unknown code leave the text empty.
        val status = when (item.aiStatus) {
            0 -> "排队中"
            1 -> "处理中"
            3 -> "生成失败：${item.failReason}"
            4 -> "异常"
            5 -> "违规：${item.failReason}"
            else -> ""
        }
        holder.setText(R.id.tv_status, status)
        // The first row always shows its date label. setVisible also restores a label that a
        // recycled holder had gone.
        if (holder.absoluteAdapterPosition == 0) {
            holder.setVisible(R.id.tv_time, true)
            return
        }
        // For example, if the previous record and this one give the same first word, this row's
        // label is removed so the group shows one header.
        val preItem = data[holder.absoluteAdapterPosition - 1]
        holder.setGone(
            R.id.tv_time,
            getFirstWord(preItem.createTime) == getFirstWord(item.createTime)
        )
    }
}
