/*
 * Routes a LiveData value by type. Type 0 treats the target as SplashActivity and the value as an
 * APIException; any other type treats them as NavigationItemType2Fragment and a page of short
 * videos. The casts fail at runtime if a type is paired with the wrong target or value.
 */
package com.norbenix.linfder

import androidx.lifecycle.Observer
import com.obnelix.lib_common.dialog.SeekVerifyDialog
import com.obnelix.lib_common.entity.ShortVideoItem
import com.obnelix.lib_http.APIException
import com.obnelix.lib_http.PageData
import com.lxj.xpopup.core.PopupInfo
import com.sf.module_navigation.NavigationItemType2Fragment

/**
 * type 0: the splash's API errors, which show the message and the slider captcha that retries the
 * login; type 3: a page of NavigationItemType2Fragment's list.
 */
class ErrorAndScanObserver(val target: Any, val type: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                val activity = target as SplashActivity
                val e = value as APIException
                activity.showToast(e.msg)
                activity.setLoadingVisible(false)
                // Shows the slider check with the activity as its success listener, so passing the
                // check hands control back to the splash screen.
                SeekVerifyDialog(activity).apply {
                    popupInfo = PopupInfo()
                    onSuccessListener = activity
                    show()
                }
            }
            else -> {
                val fragment = target as NavigationItemType2Fragment
                val data = value as PageData<ShortVideoItem>
                // Both spinners stop, whichever gesture started the load.
                fragment.binding.refreshLayout.finishRefresh()
                fragment.binding.refreshLayout.finishLoadMore()
                fragment.setLoadingVisible(false)
                // Page 1 replaces the list; a later page, such as page 2, is appended to it.
                if (fragment.page == 1) fragment.bottomAdapter?.setList(data.dataList)
                else fragment.bottomAdapter?.addData(data.dataList)
            }
        }
    }
}
