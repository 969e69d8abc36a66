/*
 * Runs a callback right away when kind is 0, and any other kind defers it to the finish callback
 * of an Interval.
 */
package com.obnelix.lib_common

import com.drake.interval.Interval

class DispatchRunnable(private val target: () -> Unit, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> target()
            else -> {
                // Each run builds and starts its own Interval, so repeated runs each schedule a
                // separate call to target.
                Interval(0, 1, java.util.concurrent.TimeUnit.SECONDS).finish { target() }.start()
            }
        }
    }
}
