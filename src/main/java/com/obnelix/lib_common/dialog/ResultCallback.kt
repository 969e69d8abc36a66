/*
 * Contract for returning a result of any type, possibly null, or reporting a cancellation.
 */
package com.obnelix.lib_common.dialog

interface ResultCallback {
    fun onResult(any: Any?)
    fun onCancel()
}
