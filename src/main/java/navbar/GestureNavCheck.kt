/*
 * Treats a positive Secure navigation_gesture_on value as the setting being on, leaving the height
 * check at the base default.
 */
package navbar

import android.content.Context
import android.os.Build
import android.provider.Settings

import androidx.annotation.RequiresApi

class GestureNavCheck : NavBarDetector() {
    @RequiresApi(Build.VERSION_CODES.KITKAT)
    override fun checkSetting(context: Context): Boolean {
        return Settings.Secure.getInt(context.contentResolver, "navigation_gesture_on", -1) > 0
    }
}
