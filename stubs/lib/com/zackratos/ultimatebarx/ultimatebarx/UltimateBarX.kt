// Stand-in for UltimateBarX (com.zackratos.ultimatebarx, not served): status bar settings of an activity and top padding of a view.
package com.zackratos.ultimatebarx.ultimatebarx

import android.app.Activity
import android.view.View
import com.zackratos.ultimatebarx.ultimatebarx.bean.BarConfig
import com.zackratos.ultimatebarx.ultimatebarx.core.setSystemUiFlagWithLight
import com.zackratos.ultimatebarx.ultimatebarx.core.systemBarHeight
import com.zackratos.ultimatebarx.ultimatebarx.core.ultimateBarXInitialization
import com.zackratos.ultimatebarx.ultimatebarx.core.updateBarBackground
import com.zackratos.ultimatebarx.ultimatebarx.core.updateFitWindow

/**
 * Stores and applies an activity's status bar settings; addStatusBarTopPadding adds the bar height
 * to top padding and fixed height.
 */
fun Activity.statusBar(block: BarConfig.() -> Unit) {
    val manager = UltimateBarXManager.instance
    val config = BarConfig().apply(block)
    manager.statusBarConfigs[this] = config
    ultimateBarXInitialization()
    setSystemUiFlagWithLight(config.light, manager.navigationBarConfigs[this]?.light ?: false)
    updateBarBackground(true)
    updateFitWindow(true)
}

fun View.addStatusBarTopPadding() {
    val height = context.systemBarHeight("status_bar_height")
    setPadding(paddingLeft, paddingTop + height, paddingRight, paddingBottom)
    layoutParams?.takeIf { it.height > 0 }?.let { it.height += height }
}
