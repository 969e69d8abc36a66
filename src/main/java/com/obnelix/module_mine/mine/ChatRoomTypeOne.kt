/*
 * Bundle filler for navigate that stores chatType 1 in the arguments.
 */
package com.obnelix.module_mine.mine

import android.os.Bundle

object ChatRoomTypeOne: Function1<Bundle, Unit> {
    override fun invoke(it: Bundle) {
        it.putInt("chatType", 1)
    }
}
