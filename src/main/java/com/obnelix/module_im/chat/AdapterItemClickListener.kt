/*
 * Forwards list item taps to a host chosen by kind: kind 0 opens a chat screen for the tapped
 * room, and any other kind selects a pay type.
 */
package com.obnelix.module_im.chat

import com.chad.library.adapter.base.listener.OnItemClickListener

import android.view.View

import com.obnelix.lib_common.navigate
import com.obnelix.module_mine.vip.PayDialog
import com.chad.library.adapter.base.BaseQuickAdapter

class AdapterItemClickListener(val target: Any, val kind: Int) : OnItemClickListener {
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // target is cast according to kind, so a kind and target that don't match throw
        // ClassCastException on the first tap.
        when (kind) {
            0 -> (target as ChatRoomActivity).apply {
                navigate("/chat/ChatActivity", InitDataRoomBundle(this.adapter.data[position], this))
            }
            else -> (target as PayDialog).apply {
                type = this.adapter.data[position].payType
                this.adapter.selectPosition(position)
            }
        }
    }
}
