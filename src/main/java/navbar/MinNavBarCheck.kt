/*
 * Reads the Global navigationbar_is_min setting, where a positive value counts as on and an absent
 * one (-1) as off.
 */
package navbar

import android.content.Context
import android.os.Build
import android.provider.Settings

import androidx.annotation.RequiresApi

class MinNavBarCheck: NavBarDetector() {
    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    override fun checkSetting(context: Context): Boolean {
        return Settings.Global.getInt(context.contentResolver, "navigationbar_is_min", -1) > 0
    }
}
