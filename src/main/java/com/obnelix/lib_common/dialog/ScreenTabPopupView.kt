/*
 * Partial-shadow XPopup that inflates a layout and exposes its FlowLayout as flow for callers to
 * fill; dismiss also tells the optional listener that the popup has closed.
 */
package com.obnelix.lib_common.dialog

import android.content.Context
import com.obnelix.lib_common.R
import com.obnelix.lib_common.widget.FlowLayout
import com.lxj.xpopup.impl.PartShadowPopupView

class ScreenTabPopupView(context: Context) : PartShadowPopupView(context) {

    var flow : FlowLayout? = null
    var onCheckListener : OnTabCheckListener? = null

    override fun dismiss() {
        super.dismiss()
        onCheckListener?.dismiss()
    }

    override fun onCreate() {
        flow = findViewById(R.id.flow)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_screen_s
    }



    interface OnTabCheckListener{
        fun dismiss()
    }
}
