package com.norbenix.linfder

import androidx.lifecycle.Observer
import com.obnelix.lib_common.base.BaseViewModel
import com.obnelix.lib_common.navigate
import com.sf.module_navigation.NavigationItemType2Fragment

/**
 * type 1: the splash's login for the main screen finished, so the main screen opens; type 3:
 * NavigationItemType2Fragment's loading state.
 */
class MultiStateObserver(val target: Any, val type: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            1 -> {
                val activity = target as SplashActivity
                if (value == true) {
                    navigate("/main/MainActivity")
                    activity.finish()
                }
            }
            else -> {
                val fragment = target as NavigationItemType2Fragment
                fragment.setLoadingVisible((value as BaseViewModel.UiModel).loading)
            }
        }
    }
}
