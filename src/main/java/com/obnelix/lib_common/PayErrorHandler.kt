/*
 * Hands the stored APIException to runDelayed wrapped in a PayErrorToast, and nothing here
 * suspends.
 */
package com.obnelix.lib_common

import com.obnelix.lib_http.APIException

/**
 * 支付检查出错时，通过 runDelayed 提示错误
 */
internal class PayErrorHandler(private val e: APIException) {
    fun invokeSuspend() {
        runDelayed(action = PayErrorToast(e))
    }
}
