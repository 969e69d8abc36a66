// Stand-in for UltimateBarX (com.zackratos.ultimatebarx, not served): the bar settings of each activity.
package com.zackratos.ultimatebarx.ultimatebarx

import android.app.Activity
import com.zackratos.ultimatebarx.ultimatebarx.bean.BarConfig
import java.util.WeakHashMap

class UltimateBarXManager private constructor() {
    internal val statusBarConfigs = WeakHashMap<Activity, BarConfig>()
    internal val navigationBarConfigs = WeakHashMap<Activity, BarConfig>()

    fun getStatusBarConfig(activity: Activity): BarConfig = statusBarConfigs[activity] ?: BarConfig()

    companion object {
        val instance by lazy { UltimateBarXManager() }
    }
}
