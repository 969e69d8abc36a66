/*
 * Centered XPopup dialog inflated from dia_ai_layout, whose post and cancel buttons both just
 * dismiss it.
 */
package com.obnelix.lib_common.dialog

import android.content.Context
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.obnelix.lib_common.R
import com.obnelix.lib_common.onClick
import com.lxj.xpopup.core.CenterPopupView

class AiDialog(context: Context): CenterPopupView(context) {
    lateinit var tvPost: TextView
    lateinit var tvCancel: TextView
    override fun onCreate() {
        tvPost=findViewById(R.id.tv_post)
        tvCancel=findViewById(R.id.tv_cancel)
        tvPost.onClick { dismiss() }
        tvCancel.onClick { dismiss() }
    }
    override fun getImplLayoutId(): Int {
        return R.layout.dia_ai_layout
    }
    override fun getMaxWidth(): Int {
        // Caps the width at 334/460 of the screen width; for example, a 1080 px screen gives 1080
        // / 460 × 334 ≈ 784 px.
        return (334 * (ScreenUtils.getScreenWidth() / 460f)).toInt()
    }
}
