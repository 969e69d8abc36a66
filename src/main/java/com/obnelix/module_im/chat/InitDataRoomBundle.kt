/*
 * Fills the navigation Bundle when a room is opened, copying the room's id, dialogue id and name,
 * and the activity's `chatType` as read when `invoke` runs.
 */
package com.obnelix.module_im.chat

import android.os.Bundle
import com.obnelix.module_im.entity.RoomResponse

/**
 * 直接进入聊天指定。
 */
internal class InitDataRoomBundle(
    private val item: RoomResponse,
    private val activity: ChatRoomActivity
): Function1<Bundle, Unit>  {
    override fun invoke(bundle: Bundle) {
        bundle.putString("id", item.roomId)
        bundle.putString("dialogueId", item.dialogueId)
        bundle.putString("name", item.roomName)
        bundle.putInt("chatType", activity.chatType)
    }

}
