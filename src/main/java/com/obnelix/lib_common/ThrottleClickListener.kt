/*
 * Runs its action only when more than the given interval has passed since the last accepted click,
 * and only accepted clicks reset the timer.
 */
package com.obnelix.lib_common

import android.view.View
import java.util.concurrent.TimeUnit

class ThrottleClickListener(
    private val intervalMillis: Long,
    private val timeUnit: TimeUnit,
    private var action: (View) -> Unit // 设置为可变属性, 但不能 lateinit or 延迟初始化
) : View.OnClickListener {
    private var lastClickTime = 0L

    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        // The interval is first converted to milliseconds, so 1 SECONDS gives 1000. A click
        // exactly 1000 ms later is dropped because the check is strict.
        if (currentTime - lastClickTime > timeUnit.toMillis(intervalMillis)) {
            lastClickTime = currentTime
            action(v)
        }
    }
}
