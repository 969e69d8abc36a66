/*
 * When invoked, calls showLoading(false), and with a null callback it does nothing.
 */
package com.obnelix.lib_common

/**
 * 隐藏加载中提示（在 runDelayed 中执行）
 */
internal class PayHideLoading(private val showLoading: ((Boolean) -> Unit)?) : Function0<Unit> {
    override fun invoke() {
        showLoading?.invoke(false)
    }
}
