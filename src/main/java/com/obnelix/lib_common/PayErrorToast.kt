/*
 * Function object for runDelayed, and invoking it shows the exception's msg as a short ToastUtils
 * toast.
 */
package com.obnelix.lib_common

import com.blankj.utilcode.util.ToastUtils
import com.obnelix.lib_http.APIException

/**
 * 显示支付错误提示（在 runDelayed 中执行）
 */
internal class PayErrorToast(private val api: APIException) : Function0<Unit> {
    override fun invoke() {
        ToastUtils.showShort(api.msg)
    }
}
