/*
 * Bundle filler for navigate that stores chatType 2 in the arguments.
 */
package com.obnelix.module_mine.mine

import android.os.Bundle

object ChatRoomTypeTwo : Function1<Bundle, Unit> {
    override fun invoke(it: Bundle) {
        it.putInt("chatType", 2)  // 2:代表群聊
    }
}
