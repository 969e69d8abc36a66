/*
 * Centred XPopup dialog that inflates dialog_task and closes itself when its image is tapped,
 * exposing tv_msg for its text.
 */
package com.obnelix.module_shortvideo.task

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.obnelix.lib_common.onClick
import com.obnelix.module_shortvideo.R
import com.lxj.xpopup.core.CenterPopupView

class TaskDialog(
    context: Context
) : CenterPopupView(context) {
    /**
     * Assigned only in onCreate, so reading it before the popup is created throws.
     */
    lateinit var tv_msg: TextView
    override fun onCreate() {
        tv_msg = findViewById(R.id.tv_msg)
        val img = findViewById<ImageView>(R.id.img)
        img.onClick { dismiss() }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_task
    }


}
