package com.talnevik.uyyuipi

import OOoo0o.O0OO0_2
import app.crypto.SelectionListener
import com.obnelix.lib_utils.event.CompressStatusEvent

/**
 * Used for the cover upload, so its progress is reported under status 2.
 */
class VideoProgressListener : SelectionListener {
    override fun onSelected(progress: Int) {
        O0OO0_2.OOOo().OOo0(CompressStatusEvent(2, progress = progress))
    }
}
