/*
 * Wraps a payment result as a no-argument function that runs the view action only when success is
 * true.
 */
package com.obnelix.lib_common

import android.view.View

class PayResultAction(private val success: Boolean, private val action: ((View) -> Unit)?, private val view: View) :
    () -> Unit
{
    override fun invoke() {
        if (success) {
            action?.invoke(view)
        }
    }
}
