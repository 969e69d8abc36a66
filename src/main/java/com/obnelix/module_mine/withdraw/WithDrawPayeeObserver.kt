/*
 * WithDrawActivity uses this observer in two modes. Type 0 stores a WeChat price string on the
 * activity, and any other type shows or hides the WeChat row from a Boolean.
 */
package com.obnelix.module_mine.withdraw

import android.view.View
import androidx.lifecycle.Observer

class WithDrawPayeeObserver(val activity: WithDrawActivity, val type: Int) : Observer<Any> {
    override fun onChanged(it: Any?) {
        when(type){
            0 -> {
                val withDrawActivity = activity as WithDrawActivity
                val string = it as String
                withDrawActivity.wechatPrice = string.toString()
            }
            else -> {
                val withDrawActivity = activity as WithDrawActivity
                val aBoolean = it as Boolean
                withDrawActivity.mBinding.run {
                    // A false value removes the row from the layout entirely.
                    wxLayout.visibility =   if (aBoolean) View.VISIBLE else View.GONE
                }
            }
        }
    }
}
