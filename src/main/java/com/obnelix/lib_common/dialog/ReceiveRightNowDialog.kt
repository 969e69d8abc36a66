/*
 * Centered XPopup dialog that binds its four text views in onCreate and exposes them as public
 * fields; the action view only dismisses it, and its width cap scales with the screen.
 */
package com.obnelix.lib_common.dialog

import android.content.Context
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.obnelix.lib_common.R
import com.obnelix.lib_common.onClick
import com.lxj.xpopup.core.CenterPopupView

class ReceiveRightNowDialog(context: Context) : CenterPopupView(context) {

    lateinit var tv_title : TextView
    lateinit var tv_do : TextView
    lateinit var tv_tips : TextView
    lateinit var tv_content : TextView

    override fun onCreate() {
        tv_title = findViewById(R.id.tv_title)
        tv_do = findViewById(R.id.tv_do)
        tv_content = findViewById(R.id.tv_content)
        tv_tips = findViewById(R.id.tv_tips)

        tv_do.onClick {
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_receive_right_now
    }

    override fun getMaxWidth(): Int {
        // Scales a 200-unit width from a 375-wide design to the real screen, so on a 1080-pixel
        // screen the cap is 200 × 2.88 = 576 pixels.
        return (200 * (ScreenUtils.getScreenWidth()/375f)).toInt()
    }
}
