/*
 * Single entry point for asking, given a Context, whether a virtual navigation bar is showing.
 */
package navbar

import android.content.Context
import android.os.Build

import androidx.annotation.RequiresApi

interface NavBarChecker {
    /**
     * 是否显示virtualNavBar
     */
    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    fun isNavBarShown(context: Context): Boolean
}
