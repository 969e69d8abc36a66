// Stand-in for UltimateBarX (com.zackratos.ultimatebarx, not served): applies the stored bar settings to the window.
package com.zackratos.ultimatebarx.ultimatebarx.core

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.zackratos.ultimatebarx.ultimatebarx.UltimateBarXManager
import com.zackratos.ultimatebarx.ultimatebarx.bean.BarConfig

// The content is laid out under both bars, which are drawn by the window and start transparent.
fun Activity.ultimateBarXInitialization() {
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
}

// Light bars have dark icons: from Android 6 for the status bar, from Android 8 for the navigation bar.
fun Activity.setSystemUiFlagWithLight(statusBarLight: Boolean, navigationBarLight: Boolean) {
    var flags = window.decorView.systemUiVisibility
    if (Build.VERSION.SDK_INT >= 23) flags = flags.with(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, statusBarLight)
    if (Build.VERSION.SDK_INT >= 26) flags = flags.with(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, navigationBarLight)
    window.decorView.systemUiVisibility = flags
}

fun Activity.updateNavigationBar(config: BarConfig) {
    UltimateBarXManager.instance.navigationBarConfigs[this] = config
}

fun Activity.updateNavigationBarBackground() = updateBarBackground(false)

internal fun Activity.updateBarBackground(statusBar: Boolean) {
    val config = barConfig(statusBar)
    val lightSupported = Build.VERSION.SDK_INT >= if (statusBar) 23 else 26
    val color = (if (config.light && !lightSupported) config.lvlBackground else config.background).color
    if (statusBar) window.statusBarColor = color else window.navigationBarColor = color
}

// A bar that fits the window keeps the content out from under it by padding the content view.
fun Activity.updateFitWindow(statusBar: Boolean) {
    val content = findViewById<ViewGroup>(android.R.id.content) ?: return
    val inset = if (barConfig(statusBar).fitWindow) systemBarHeight(if (statusBar) "status_bar_height" else "navigation_bar_height") else 0
    if (statusBar) {
        content.setPadding(content.paddingLeft, inset, content.paddingRight, content.paddingBottom)
    } else {
        content.setPadding(content.paddingLeft, content.paddingTop, content.paddingRight, inset)
    }
}

internal fun Context.systemBarHeight(name: String): Int {
    val id = resources.getIdentifier(name, "dimen", "android")
    return if (id == 0) 0 else resources.getDimensionPixelSize(id)
}

private fun Activity.barConfig(statusBar: Boolean): BarConfig = UltimateBarXManager.instance.run {
    (if (statusBar) statusBarConfigs else navigationBarConfigs)[this@barConfig] ?: BarConfig()
}

private fun Int.with(flag: Int, on: Boolean) = if (on) this or flag else this and flag.inv()
