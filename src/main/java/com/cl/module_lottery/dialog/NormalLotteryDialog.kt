/*
 * Centered popup announcing one won prize by name, closed by its confirm button. The views are
 * looked up in onCreate, so the lateinit fields must not be read before the popup is created.
 */
package com.cl.module_lottery.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.cl.module_lottery.R
import com.obnelix.lib_common.entity.OpenPrizeResponse
import com.obnelix.lib_common.onClick
import com.lxj.xpopup.core.CenterPopupView

class NormalLotteryDialog(context: Context, val prize: OpenPrizeResponse) : CenterPopupView(context) {
    lateinit var img: ImageView
    lateinit var tv_title: TextView

    override fun onCreate() {
        img = findViewById(R.id.img)
        tv_title = findViewById(R.id.tv_title)
        tv_title.text = prize.prizeName
        findViewById<TextView>(R.id.tv_confirm).onClick { dismiss() }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_normal_lottery
    }
}
