/*
 * A centered XPopup dialog built from dialog_tips, with title, content and done text views.
 * onCreate binds the views once the layout is inflated, showTips builds and shows the popup, and
 * tapping the done view dismisses it.
 */
package com.obnelix.lib_common.dialog

import android.content.Context
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.obnelix.lib_common.R
import com.obnelix.lib_common.onClick
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView

class TipsDialog(context: Context) : CenterPopupView(context) {
    lateinit var tvTitle: TextView
    lateinit var tvContent: TextView
    lateinit var tvDone: TextView

    override fun onCreate() {
        tvTitle = findViewById(R.id.tvTitle)
        tvContent = findViewById(R.id.tvContent)
        tvDone = findViewById(R.id.tvDone)
        tvDone.onClick { dismiss() }
    }

    fun showTips() {
        XPopup.Builder(context).asCustom(this).show()
    }

    /**
     * Needs onCreate to have run first, because the lateinit views are bound only there.
     */
    fun setTitle(title: String?) {
        tvContent.text = title
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_tips
    }

    override fun getMaxWidth(): Int {
        // The width is 280/375 of the screen width: on a 1080-pixel screen, 1080*280 = 302400, and
        // 302400/375 = 806 pixels. Multiplying first keeps integer division from rounding the
        // ratio down to zero.
        return ScreenUtils.getScreenWidth() * 280 / 375
    }
}
