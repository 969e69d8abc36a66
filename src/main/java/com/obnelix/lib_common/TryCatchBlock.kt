package com.obnelix.lib_common

import com.obnelix.lib_http.APIException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

// APIException 仅在 handleCancellationExceptionManually 为 true 时交给 catchBlock，否则重新抛出；
// 其他异常统一转为 APIException(500, "") 交给 catchBlock
suspend inline fun CoroutineScope.tryCatchBlock(
        crossinline tryBlock: suspend CoroutineScope.() -> Unit,
        handleCancellationExceptionManually: Boolean,
        crossinline catchBlock: suspend CoroutineScope.(APIException) -> Unit,
        crossinline finallyBlock: suspend CoroutineScope.() -> Unit
) {
    try {
        tryBlock()
    } catch (e: APIException) {
        // If false, the APIException goes back to the caller after finallyBlock runs.
        if (handleCancellationExceptionManually) {
            catchBlock.invoke(this, e)
        } else {
            throw e
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // CancellationException is rethrown above, so only other failures reach catchBlock as code 500.
        e.printStackTrace()
        catchBlock.invoke(this, APIException(500, ""))

    } finally {
        finallyBlock.invoke(this)
    }
}
