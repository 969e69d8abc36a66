/*
 * Works in three modes chosen by type. Mode 0 shows the message of an APIException as a toast,
 * mode 1 toggles the Alipay row from a Boolean, and any other type saves an Alipay price string on
 * WithDrawActivity. Each emitted value must have the type that its branch casts to.
 */
package com.obnelix.module_mine.withdraw

import android.view.View
import androidx.lifecycle.Observer
import com.obnelix.lib_http.APIException

class WithDrawErrorObserver(val activity: WithDrawActivity, val type: Int) : Observer<Any> {
    override fun onChanged(it: Any?) {
        when(type){
            0 -> {
                val withDrawActivity = activity as WithDrawActivity
                val apiException = it as APIException
                withDrawActivity.showToast(apiException.msg)
            }
            1 -> {
                val withDrawActivity = activity as WithDrawActivity
                val aBoolean = it as Boolean
                withDrawActivity.mBinding.run {
                    alipayLayout.visibility =   if (aBoolean) View.VISIBLE else View.GONE
                }
            }
            else -> {
                // The price is only stored here, and nothing on screen changes.
                val withDrawActivity = activity as WithDrawActivity
                val string = it as String
                withDrawActivity.alipayPrice = string.toString()
            }
        }
    }
}
