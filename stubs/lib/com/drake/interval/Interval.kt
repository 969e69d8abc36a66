// Stand-in for Interval (com.drake.interval, not served): counts up to end on the main looper.
package com.drake.interval

import android.os.Handler
import android.os.Looper
import java.util.concurrent.TimeUnit

/**
 * No per-tick callback here; the library's Interval also calls subscribe blocks each tick.
 */
class Interval(private val end: Long, private val period: Long, private val unit: TimeUnit) {
    private val handler = Handler(Looper.getMainLooper())
    private val finishList = ArrayList<Interval.(Long) -> Unit>()
    private var count = 0L

    private val tick = object : Runnable {
        override fun run() {
            if (count < end) {
                count++
                handler.postDelayed(this, unit.toMillis(period))
            } else {
                finishList.forEach { it(count) }
            }
        }
    }

    fun finish(block: Interval.(Long) -> Unit): Interval {
        finishList.add(block)
        return this
    }

    fun start() {
        handler.removeCallbacks(tick)
        count = 0
        handler.post(tick)
    }
}
