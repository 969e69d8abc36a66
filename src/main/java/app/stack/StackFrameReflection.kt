/*
 * Shared, mutable holder for three reflected stack-frame Method handles; EMPTY carries no handles
 * at all.
 */
package app.stack

import java.lang.reflect.Method

object StackFrameReflection {

    // 方法缓存，初始为 null
    @JvmField
    var methods: Methods? = null

    @JvmField
    val EMPTY: Methods = Methods(null, null, null)

    class Methods(
        @JvmField val getCallerFrameMethod: Method?,
        @JvmField val getStackTraceElementMethod: Method?,
        @JvmField val getStackTraceMethod: Method?
    )
}
