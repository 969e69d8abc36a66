// Stand-in for UltimateBarX (com.zackratos.ultimatebarx, not served): settings of one system bar.
package com.zackratos.ultimatebarx.ultimatebarx.bean

import android.graphics.Color

class BarConfig {
    // lvlBackground is drawn instead of background where light icons are not supported.
    val background = BarBackground(Color.TRANSPARENT)
    val lvlBackground = BarBackground(0x33000000)
    var fitWindow = true
    var light = false
}

class BarBackground(private val defaultColor: Int) {
    var color = defaultColor

    fun reset() {
        color = defaultColor
    }
}
