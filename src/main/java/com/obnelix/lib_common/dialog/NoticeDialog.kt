/*
 * Shows a non-cancelable notice dialog that keeps references to its content text and container,
 * and whose close view dismisses it through NoticeCloseListener.
 */
package com.obnelix.lib_common.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import com.obnelix.lib_common.R
import com.obnelix.lib_common.onClick

/**
 * 公告dialog
 */
class NoticeDialog(context: Context) : Dialog(context, com.obnelix.lib_resource.R.style.SquareEntranceDialogStyleKeybord) {

    /**
     * tvContent and llContainer stay null until onCreate runs on first show, so callers fill them
     * only afterwards.
     */
    var tvContent: TextView? = null
    var llContainer: LinearLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_notice)
        setCancelable(false)
        llContainer = this.findViewById(R.id.ll)
        tvContent = this.findViewById(R.id.tv_content)

        findViewById<TextView>(R.id.img_close)?.let {
            it.onClick(NoticeCloseListener(this))
        }
    }
}
