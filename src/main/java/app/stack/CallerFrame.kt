/*
 * Lets code walk a call stack one frame at a time, each frame giving its trace element.
 */
package app.stack

interface CallerFrame {
    /**
     * 返回此堆栈帧的调用者的堆栈帧
     */
    fun getCallerFrame(): CallerFrame?

    /**
     * 获取由此堆栈帧表示的执行点的 StackTraceElement 实例
     */
    fun getStackTraceElement(): StackTraceElement
}
