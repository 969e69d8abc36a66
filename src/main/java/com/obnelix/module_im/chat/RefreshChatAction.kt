/*
 * Posts a new RefreshChat event on the default EventBus on every invocation.
 */
package com.obnelix.module_im.chat

import org.greenrobot.eventbus.EventBus

import com.obnelix.lib_utils.event.RefreshChat

object RefreshChatAction : () -> Unit {
    override fun invoke() {
        EventBus.getDefault().post(RefreshChat())
    }
}
