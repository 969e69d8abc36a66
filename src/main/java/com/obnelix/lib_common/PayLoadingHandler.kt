/*
 * Hands a PayHideLoading built from the possibly null callback to runDelayed.
 */
package com.obnelix.lib_common

/**
 * 通过 runDelayed 隐藏加载中提示
 */
internal class PayLoadingHandler(private val showLoading: ((Boolean) -> Unit)?) {
    fun invokeSuspend() {
        runDelayed(action = PayHideLoading(showLoading))
    }
}
