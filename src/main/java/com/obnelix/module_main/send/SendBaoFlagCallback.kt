/*
 * Sets the fragment's isUploading flag to true on every selection and ignores the position.
 */
package com.obnelix.module_main.send

import app.crypto.SelectionListener

class SendBaoFlagCallback(private val fragment: SendBaoFragment) : SelectionListener {
    override fun onSelected(position: Int) {
        fragment.isUploading = (true)
    }
}
