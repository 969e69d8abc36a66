/*
 * Shows the error's msg as a short toast, with the call wrapped in runDelayed.
 */
package com.obnelix.lib_common

import com.blankj.utilcode.util.ToastUtils
import com.obnelix.lib_http.APIException

class VipErrorHandler() {
    suspend fun handle(error: APIException) {
        runDelayed {
            ToastUtils.showShort(error.msg)
        }
    }
}
