package com.obnelix.module_main.active

import app.crypto.SelectionListener

/**
 * Upload progress of the show-order video; the screen shows only its loading state, so progress is not drawn.
 */
class VideoUploadCallback : SelectionListener {
    override fun onSelected(mode: Int) {
    }
}
