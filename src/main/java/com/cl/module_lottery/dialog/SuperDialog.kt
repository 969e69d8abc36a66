/*
 * Centered popup that shows one won prize's name from the dialog_super_lottery layout and
 * dismisses itself when the confirm text is tapped.
 */
package com.cl.module_lottery.dialog

import android.content.Context
import android.widget.TextView
import com.cl.module_lottery.R
import com.obnelix.lib_common.entity.OpenPrizeResponse
import com.obnelix.lib_common.onClick
import com.lxj.xpopup.core.CenterPopupView

class SuperDialog(context: Context, val prize: OpenPrizeResponse) : CenterPopupView(context) {

    override fun onCreate() {
        findViewById<TextView>(R.id.tv_title).text = prize.prizeName
        findViewById<TextView>(R.id.tv_confirm).onClick { dismiss() }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_super_lottery
    }
}
