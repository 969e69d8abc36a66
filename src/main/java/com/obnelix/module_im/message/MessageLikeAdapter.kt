/*
 * Binds each like-message row from one CommentMessage: level badge, avatar, cover image, nickname,
 * time and text. Tapping the avatar opens the user centre with fromUserId, and tapping the cover
 * opens the detail route with referId. BaseQuickAdapter calls convert for every row it shows, so
 * all of a row's view state is set here.
 */
package com.obnelix.module_im.message

import android.text.TextUtils
import com.obnelix.lib_common.entity.CommentMessage
import com.obnelix.lib_common.loadAvatar
import com.obnelix.lib_common.loadImage
import com.obnelix.lib_common.navigate
import com.obnelix.lib_common.onClick
import com.obnelix.lib_common.widget.VipView
import com.obnelix.module_im.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView

class MessageLikeAdapter: BaseQuickAdapter<CommentMessage, BaseViewHolder>(R.layout.item_message_like) {
    override fun convert(holder: BaseViewHolder, item: CommentMessage) {
        val ivHead = holder.getView<RoundedImageView>(R.id.ivHead)
        val imageView = holder.getView<RoundedImageView>(R.id.ivCover)
        val vipView = holder.getView<VipView>(R.id.vipView)
        vipView.setVipLevel(item.expLevel)
        ivHead.loadAvatar(item.headUrl)
        imageView.loadImage(item.contentImg)
        holder.setText(R.id.tvNick,item.nickname)
        holder.setText(R.id.tvTime,item.createTime)
        holder.setText(R.id.tvs,item.contentText)
        // The text shows only when the message has no cover image. TextUtils.isEmpty treats null
        // and "" alike, so a null contentImg also shows the text.
        holder.setVisible(R.id.tvs,TextUtils.isEmpty(item.contentImg))
        // Handlers are attached on every bind and capture this call's item, so a recycled row
        // navigates with the ids of the item it currently shows.
        ivHead.onClick {
            navigate("/square/UserCenterActivity") {
                putString("userId",item.fromUserId)
            }

        }
        imageView.onClick {
            navigate("/square/BaoInfoActivity") {
                putString("id",item.referId)
            }
        }
    }

}
