/*
 * Selection listener passed to doUploadFile for the avatar upload; onSelected ignores the index.
 */
package com.obnelix.module_mine.mine

import app.crypto.SelectionListener

class UploadCallback(activity: V2EditActivity) : SelectionListener {
    override fun onSelected(index: Int) {}
}
