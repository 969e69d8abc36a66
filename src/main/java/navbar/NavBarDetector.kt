/*
 * Template for nav bar detection: isNavBarShown asks the subclass's checkSetting first. It then
 * uses either the height check or a comparison of real and app display metrics.
 */
package navbar

import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager

import androidx.annotation.RequiresApi

abstract class NavBarDetector : NavBarChecker {
    /**
     * 检查系统的virtualNavBar配置
     */
    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    abstract fun checkSetting(context: Context): Boolean

    /**
     * 检查virtualNavBar的高度
     */
    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    open fun checkNavBarHeight(context: Context): Boolean {
        // Subclasses that don't override this report no nav bar whenever their setting is on.
        return false
    }

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    override fun isNavBarShown(context: Context): Boolean {
        val flag = checkSetting(context)
        // With the setting on, only checkNavBarHeight decides, and the metrics comparison below is
        // not used.
        if (flag) {
            if (checkNavBarHeight(context)) {
                return true
            }
        } else {
            //==============检查视图高宽====================
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val defaultDisplay = wm.defaultDisplay
            val realDisplayMetrics = DisplayMetrics()
            defaultDisplay.getRealMetrics(realDisplayMetrics)
            val physicalHeight = realDisplayMetrics.heightPixels
            val physicalWidth = realDisplayMetrics.widthPixels
            val displayDisplayMetrics = DisplayMetrics()
            defaultDisplay.getMetrics(displayDisplayMetrics)
            val displayHeight = displayDisplayMetrics.heightPixels
            val displayWidth = displayDisplayMetrics.widthPixels
            // Any gap between the real display size and the size the app gets counts as a bar. For
            // example, real 1080x2400 against 1080x2274 returns true, while equal sizes fall
            // through to false.
            if (physicalWidth - displayWidth > 0 || physicalHeight - displayHeight > 0) {
                return true
            }
        }
        return false
    }
}
