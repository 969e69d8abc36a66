/*
 * Shows an API error's message as a toast and stops the user center's refresh and load-more
 * animations.
 */
package com.obnelix.module_main.user

import androidx.lifecycle.Observer
import com.obnelix.lib_http.APIException
import com.obnelix.module_main.databinding.ActivityV3UserCenterBinding

class ApiErrorObserver(val activity: V3UserCenterActivity) : Observer<Any> {
    override fun onChanged(t: Any) {
        // Any value other than an APIException makes this cast throw.
        val it = t as APIException
        activity.run {
            showToast(it.msg)
            (mBinding as ActivityV3UserCenterBinding).refreshLayout.finishLoadMore()
            (mBinding as ActivityV3UserCenterBinding).refreshLayout.finishRefresh()
        }
    }
}
