/*
 * Reports the setting as off, so isNavBarShown falls back to the display metrics comparison.
 */
package navbar

import android.content.Context
import android.os.Build

import androidx.annotation.RequiresApi

class NoNavBarSettingCheck : NavBarDetector() {

    @RequiresApi(Build.VERSION_CODES.KITKAT)
    override fun checkSetting(context: Context): Boolean {
        return false
    }

}
