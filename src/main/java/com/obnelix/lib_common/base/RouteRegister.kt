package com.obnelix.lib_common.base

import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.utils.DefaultLogger

/**
 * Registers the route tables before ARouter.init, as ARouter's register plugin does: each name
 * goes to LogisticsCenter.register, which skips a class that is not built, so one group that is
 * missing leaves the others working.
 */
object RouteRegister {
    private val roots = listOf("arouterapi", "ai", "chat", "comic", "lottery", "main", "mine", "pa", "square", "up", "video")

    fun register() {
        // ARouter.init sets the logger that register reports failures to; it runs after this
        if (ARouter.logger == null) ARouter.logger = DefaultLogger()
        val method = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
        method.isAccessible = true
        for (root in roots) method.invoke(null, "com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$$root")
        method.invoke(null, "com.alibaba.android.arouter.routes.ARouter\$\$Providers\$\$arouterapi")
    }
}
