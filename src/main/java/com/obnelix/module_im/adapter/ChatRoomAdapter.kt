/*
 * Binds chat room rows with the room name, a last-message preview and a room avatar loaded from a
 * fixed storage host prefix.
 */
package com.obnelix.module_im.adapter

import android.widget.ImageView
import com.obnelix.lib_common.loadAvatar
import com.obnelix.module_im.R
import com.obnelix.module_im.entity.RoomResponse
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ChatRoomAdapter : BaseQuickAdapter<RoomResponse, BaseViewHolder>(R.layout.item_chat_room) {

    override fun convert(holder: BaseViewHolder, item: RoomResponse) {
        holder.setText(R.id.tv, item.roomName)
        // Only lastMessageType 1 shows the message text; any other type shows the [图片] label
        // instead.
        holder.setText(
            R.id.tv_content,
            "：" + (if (item.lastMessageType == 1) item.lastMessage else "[图片]")
        )
        val view = holder.getView<ImageView>(R.id.img)
        val uri = "https://s3.ap-east-1.amazonaws.com" + item.roomAvatar
        view.loadAvatar(uri)

    }
}
