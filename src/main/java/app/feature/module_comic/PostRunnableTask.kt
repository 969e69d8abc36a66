/*
 * Runs on the Timer's background thread and only hands action to handler, so action executes on
 * the handler's looper thread.
 */
package app.feature.module_comic

import android.os.Handler
import java.util.TimerTask

/**
 * Timer 延迟任务：到时后 handler.post(action)
 */
class PostRunnableTask(
    val handler: Handler,
    val action: Runnable
) : TimerTask() {
    override fun run() {
        handler.post(action)
    }
}
