/*
 * Binds chat messages in a RecyclerView, choosing a text or image row layout by itemType. A
 * message goes on the right when its sender's memberId matches selfMemberInfo, otherwise on the
 * left. Each bind parses the sender JSON, loads the avatars, decides from the gap to the previous
 * item in data whether to show the timestamp, and fills the bubble. Image rows either size their
 * card from the stored width and height, or start a BitmapSizeTarget load that measures the bitmap
 * and saves its size on the message. The row's tag holds that target so a later rebind can cancel
 * it. Tapping an image opens a full-screen viewer.
 */
package com.obnelix.module_im.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.obnelix.lib_common.entity.WebSocketResponse
import com.obnelix.lib_common.absoluteAdapterPosition
import com.obnelix.lib_common.loadImage
import com.obnelix.lib_common.onClick
import com.obnelix.module_im.R
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.ImageViewerPopupView
import com.lxj.xpopup.util.SmartGlideImageLoader
import com.makeramen.roundedimageview.RoundedImageView
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener
import util.setCardSize

class ChatNewAdapter :
    BaseMultiItemQuickAdapter<WebSocketResponse.Data, BaseViewHolder>() {
    init {
        // These item type values must match the when on message.itemType in convert: 1 is a text
        // row and 2 is an image row.
        addItemType(1, R.layout.msgtype_chat_text)
        addItemType(2, R.layout.msgtype_chat_image)
    }

    /**
     * Compared with each message's sender memberId to pick the side; while this is null, no sender
     * with a non-null memberId counts as self.
     */
    var selfMemberInfo: WebSocketResponse.Data.SentMemberInfo? = null

    /**
     * Alias that reads and writes the same selfMemberInfo field.
     */
    var sentMember: WebSocketResponse.Data.SentMemberInfo?
        get() = selfMemberInfo
        set(value) {
            selfMemberInfo = value
        }

    // 定义时间间隔阈值（单位为毫秒）
    private val timeGapMillis = 5 * 60 * 1000L // 5分钟 = 300000毫秒

    override fun convert(holder: BaseViewHolder, item: WebSocketResponse.Data) {
        val message = item

        // The sender arrives as a JSON string on the message and is parsed again on every bind.
        val sentMemberInfo = GsonUtils.fromJson(
            message.sentMemberInfo,
            WebSocketResponse.Data.SentMemberInfo::class.java
        )
        val llLeft = holder.getView<LinearLayout>(R.id.llLeft)
        val llRight = holder.getView<LinearLayout>(R.id.llRight)

        // 如果消息来自对方（左边），显示对方头像
        val isSelf = sentMemberInfo.memberId == selfMemberInfo?.memberId
        // Each row layout holds both sides; exactly one is made visible so a recycled holder never
        // keeps the previous message's side.
        if (isSelf) {
            llLeft.visibility = View.GONE
            llRight.visibility = View.VISIBLE
        } else {
            llLeft.visibility = View.VISIBLE
            llRight.visibility = View.GONE
        }


        // 设置头像
        val ivHead = holder.getView<RoundedImageView>(R.id.ivHead)
        val ivHeadRight = holder.getView<RoundedImageView>(R.id.ivHeadRight)

        // The avatar path is appended to a fixed storage host prefix; both avatar views get the
        // same image, since only one side shows.
        val headImgUrl = "https://s3.ap-east-1.amazonaws.com" + sentMemberInfo.avatar
        ivHead.loadImage(headImgUrl)

        // 设置头像
        ivHeadRight.loadImage(headImgUrl)
        holder.setText(R.id.tv_left_name, sentMemberInfo.nickName)
        holder.setText(R.id.tvTime, TimeUtils.millis2String(message.sentTime))
        // 比较与上一个消息时间间隔
        val previousMessage =
            if (holder.absoluteAdapterPosition > 0)
                // At position 0 tvTime is gone; the position check runs first, so previousMessage
                // is non-null when read. Otherwise tvTime shows only if the previous sentTime
                // exceeds this one by more than timeGapMillis. For example, 1,000,000 minus
                // 600,000 gives 400,000, which is over 300,000, so the time is shown.
                data[holder.absoluteAdapterPosition - 1]
            else
                null
        //隐藏或显示消息发送时间
        holder.setGone(
            R.id.tvTime,
            !(holder.absoluteAdapterPosition > 0 &&
                    previousMessage!!.sentTime - message.sentTime > timeGapMillis)
        )

        when (message.itemType) {
            1 -> {
                // Both bubbles get the text because the hidden side is simply not visible.
                holder.setText(R.id.tvLeftMsg, message.content)
                holder.setText(R.id.tvRightMsg, message.content)

                // 设置长按监听器
                holder.getView<TextView>(R.id.tvLeftMsg)
                    .setOnLongClickListener(MessageCopyLongClickListener(message))
                // Both listeners copy the same message content; the left bubble gets
                // MessageCopyLongClickListener and the right one gets TextCopyLongClickListener.
                holder.getView<TextView>(R.id.tvRightMsg)
                    .setOnLongClickListener(TextCopyLongClickListener(message))
            }

            2 ->{
                val rightImage = holder.getView<LinearLayout>(R.id.right_image)
                val leftImage = holder.getView<LinearLayout>(R.id.left_image)

                // Both side containers use the ids iv_image and card, so the lookup is scoped to
                // the visible side's container.
                val imageView = when {
                    isSelf -> rightImage.findViewById<ImageView>(R.id.iv_image)
                    else -> leftImage.findViewById<ImageView>(R.id.iv_image)
                }
                val card = when {
                    isSelf -> rightImage.findViewById<CardView>(R.id.card)
                    else -> leftImage.findViewById<CardView>(R.id.card)
                }
                val uri = "https://s3.ap-east-1.amazonaws.com" + message.content

                imageView.loadImage(uri)
                // 图片查看
                card.onClick {
                    val popupInfo = PopupInfo()
                    popupInfo.isDestroyOnDismiss = false
                    // 切换图片时把源视图更新为列表中对应位置的图片
                    val srcViewUpdateListener = OnSrcViewUpdateListener { popupView, position ->
                        val srcView = recyclerView.getChildAt(position)
                            .findViewById<View>(R.id.iv_image) as ImageView
                        popupView.updateSrcView(srcView)
                    }
                    val viewerPopup = ImageViewerPopupView(context)
                    // Index 0 matches the one-element urls list set next.
                    viewerPopup.setSrcView(imageView, 0)
                    viewerPopup.urls = arrayListOf<Any>(uri)
                    viewerPopup.isInfinite = false
                    viewerPopup.isShowPlaceholder = true
                    viewerPopup.placeholderColor = -1
                    viewerPopup.placeholderStroke = -1
                    viewerPopup.placeholderRadius = -1
                    viewerPopup.isShowSaveButton = true
                    viewerPopup.bgColor = Color.rgb(32, 36, 46)
                    viewerPopup.srcViewUpdateListener = srcViewUpdateListener
                    viewerPopup.imageLoader = SmartGlideImageLoader()
                    viewerPopup.longPressListener = null
                    viewerPopup.popupInfo = popupInfo
                    // This assignment comes after the earlier true, so the viewer opens without a
                    // save button.
                    viewerPopup.isShowSaveButton = false
                    viewerPopup.show()
                }
                // 如果宽高不存在，使用CustomTarget获取图片真实大小
                (holder.itemView.getTag(R.id.card) as? Target<*>)?.let { Glide.with(context).clear(it) }
                // Together with the clear above, this drops any size load started for the message
                // this recycled row showed before. Otherwise its callback could resize this card
                // or replace this image.
                holder.itemView.setTag(R.id.card, null)
                // A zero width or height means the size is unknown, so a bitmap load measures it.
                // Once BitmapSizeTarget stores, say, 800 by 600, later binds skip this branch.
                if (message.width == 0 || message.height == 0) {
                    val requestBuilder = Glide.with(context)
                        .asBitmap()
                        .load(uri)
                    val sizeTarget = BitmapSizeTarget(
                        this@ChatNewAdapter,
                        card,
                        message,
                        imageView
                    )
                    // The tag is kept so the next bind of this row can find and clear the target.
                    holder.itemView.setTag(R.id.card, sizeTarget)
                    requestBuilder.into(sizeTarget)
                } else {
                    // With a known size the card is sized before the image arrives, so the row
                    // does not jump when the image loads.
                    setCardSize(context, message.width, message.height, card)
                    imageView.loadImage(uri)
                }

            }
        }
    }
}
