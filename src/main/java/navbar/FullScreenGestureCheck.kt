/*
 * Detects a navigation bar from the global force_fsg_nav_bar setting. When that setting is on, it
 * also checks the nav bar height against the real screen height.
 */
package navbar

import android.content.Context
import android.graphics.Point
import android.os.Build
import android.provider.Settings
import android.view.WindowManager

import androidx.annotation.RequiresApi

import util.DurationFormatter

class FullScreenGestureCheck : NavBarDetector() {
    @RequiresApi(Build.VERSION_CODES.KITKAT)
    override fun checkSetting(context: Context): Boolean {
        // The -1 default makes an absent setting count as off.
        return Settings.Global.getInt(context.contentResolver, "force_fsg_nav_bar", -1) > 0
    }

    @RequiresApi(Build.VERSION_CODES.KITKAT)
    override fun checkNavBarHeight(context: Context): Boolean {
        //获取NavBar 高度
        val navBtHeight = DurationFormatter.getResourceSize(context, "navigation_bar_height")
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val point = Point()
        windowManager.defaultDisplay.getRealSize(point)
        val statusBarModel = point.y
        // statusBarModel holds the real screen height. The ratio uses integer division, and
        // navBtHeight > 0 guards it: 2400/126 = 19 gives false, while 2400/72 = 33 gives true.
        return if (navBtHeight > 0 && statusBarModel / navBtHeight > 30) {
            true
        } else false
    }
}
