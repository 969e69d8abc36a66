package com.obnelix.module_main.active

import com.obnelix.lib_common.dialog.ResultCallback
import com.obnelix.lib_common.navigate

/**
 * Confirm opens the customer-service chat, as the pay dialog's service link does.
 */
class JoinConfirmCallback : ResultCallback {
    override fun onResult(any: Any?) {
        navigate("/chat/ChatRoomActivity") {
            putInt("chatType", 1)
        }
    }

    override fun onCancel() {
    }
}
