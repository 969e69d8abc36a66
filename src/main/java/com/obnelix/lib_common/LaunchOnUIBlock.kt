/*
 * Runs the given suspending block on the main dispatcher. When the block finishes, run resumes in
 * the caller's own context.
 */
package com.obnelix.lib_common

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LaunchOnUIBlock(private val block: suspend CoroutineScope.() -> Unit) {
    suspend fun run() {
        withContext(Dispatchers.Main) {
            block()
        }
    }
}
