package com.obnelix.module_mine.mine

import android.app.Activity
import androidx.annotation.StringRes
import com.blankj.utilcode.util.ToastUtils

/** Short toast of a message; an empty one shows nothing. */
fun Activity.showTips(msg: String?) {
    if (!msg.isNullOrEmpty()) ToastUtils.showShort(msg)
}

fun Activity.showTips(@StringRes id: Int) = showTips(getString(id))
