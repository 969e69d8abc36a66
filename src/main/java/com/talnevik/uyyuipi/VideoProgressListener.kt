/*
 * Forwards upload progress as status 2 CompressStatusEvent posts on the default EventBus; the
 * cover upload uses it.
 */
package com.talnevik.uyyuipi

import org.greenrobot.eventbus.EventBus
import app.crypto.SelectionListener
import com.obnelix.lib_utils.event.CompressStatusEvent

class VideoProgressListener : SelectionListener {
    override fun onSelected(progress: Int) {
        EventBus.getDefault().post(CompressStatusEvent(2, progress = progress))
    }
}
