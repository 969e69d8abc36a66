/*
 * WithDrawActivity registers this observer for two LiveData values and tells them apart by the
 * type passed in. Type 0 stores a price string on the activity, and any other type shows or hides
 * the USDT row from a Boolean.
 */
package com.obnelix.module_mine.withdraw

import android.view.View
import androidx.lifecycle.Observer

class WithDrawAccountObserver(val activity: WithDrawActivity, val type: Int) : Observer<Any> {
    override fun onChanged(it: Any?) {
        when(type){
            0 -> { //金额
                val withDrawActivity = activity as WithDrawActivity
                val string = it as String
                withDrawActivity.usdtPrice = string.toString()
            }
            else -> {
                val withDrawActivity = activity as WithDrawActivity
                val aBoolean = it as Boolean
                withDrawActivity.mBinding.run {
                    // False uses GONE, so the hidden row takes no space in the layout.
                    usdtLayout.visibility =   if (aBoolean) View.VISIBLE else View.GONE
                }
            }
        }
    }
}
