/*
 * Delays single-tap handling by 200 ms on a java.util.Timer so that a following double tap or long
 * press can cancel it; the delayed work is posted back to the main thread through
 * PostRunnableTask.
 */
package app.feature.module_comic

import android.os.Handler
import android.os.Looper
import android.view.GestureDetector
import android.view.MotionEvent
import java.util.Timer

/**
 * 延迟单击检测基类（双击/长按检测）
 * 单击后延迟 tapDelayMs 毫秒再触发，若在此期间收到双击/长按则取消
 */
abstract class DelayedTapListener : GestureDetector.SimpleOnGestureListener() {

    /**
     * Holds only the latest timer: each new tap cancels the previous one, and a double tap or long
     * press cancels it too.
     */
    var pendingTimer: Timer? = null
    val tapDelayMs: Long = 200L

    override fun onDoubleTap(e: MotionEvent): Boolean {
        // 双击时取消所有待处理的延迟单击
        pendingTimer?.let {
            it.cancel()
            it.purge()
        }
        return super.onDoubleTap(e)
    }

    override fun onLongPress(e: MotionEvent) {
        // 长按时取消所有待处理的延迟单击
        pendingTimer?.let {
            it.cancel()
            it.purge()
        }
        super.onLongPress(e)
    }

    /** 滑动时通过父类处理 */
    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        return super.onScroll(e1, e2, distanceX, distanceY)
    }

    /**
     * 检测到单击时，启动延迟任务
     * @param e 触摸事件
     */
    override fun onSingleTapUp(e: MotionEvent): Boolean {
        val handler = Handler(Looper.getMainLooper())
        val action = androidx.camera.view.DelayedTapRunnable(this, e, 1)
        pendingTimer?.cancel()
        val timer = Timer()
        // 延迟 tapDelayMs 毫秒后在主线程执行 action
        timer.schedule(PostRunnableTask(handler, action), tapDelayMs)
        pendingTimer = timer
        return super.onSingleTapUp(e)
    }

    /**
     * 真正的单击处理，由子类实现
     */
    abstract fun handleSingleTap(event: MotionEvent)
}
