/*
 * Runs a suspending request block off the main thread and routes its failures to a fixed handler:
 * a coroutine is launched in GlobalScope on Main, switches to IO, and wraps the block in
 * try/catch/finally.
 */
package com.obnelix.lib_common.manager

import com.obnelix.lib_http.APIException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun launchRequest(tryBlock: suspend CoroutineScope.() -> Unit) {
    val catchBlock: suspend CoroutineScope.(APIException) -> Unit = {}
    val finallyBlock: suspend CoroutineScope.() -> Unit = {}
    // Because this flag is true, a caught APIException goes to catchBlock instead of being
    // rethrown.
    val handleCancellationExceptionManually = true

    GlobalScope.launch(Dispatchers.Main) {
        withContext(Dispatchers.IO) {
            // coroutineScope makes the block's child coroutines finish before finallyBlock runs.
            coroutineScope {
                try {
                    tryBlock()
                } catch (e: APIException) {
                    if (!handleCancellationExceptionManually) {
                        throw e
                    }
                    catchBlock(e)
                } catch (e: Exception) {
                    // Any other failure is reported to the catch block as a generic server error
                    e.printStackTrace()
                    catchBlock(APIException(500, ""))
                } finally {
                    finallyBlock()
                }
            }
        }
    }
}
