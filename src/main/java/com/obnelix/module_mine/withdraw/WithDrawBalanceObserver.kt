/*
 * WithDrawActivity uses this observer in two modes chosen by type. Type 0 takes a Boolean and
 * shows or hides the bank-card row, and other types take a minimum amount string, keep it on the
 * activity and put it into the amount heading.
 */
package com.obnelix.module_mine.withdraw

import android.view.View
import androidx.lifecycle.Observer

class WithDrawBalanceObserver(val activity: WithDrawActivity, val type: Int) : Observer<Any> {
    override fun onChanged(it: Any?) {
        when(type){
            0 -> { //银行卡
                val withDrawActivity = activity as WithDrawActivity
                val aBoolean = it as Boolean
                withDrawActivity.mBinding.run {
                    bankCardLayout.visibility =   if (aBoolean) View.VISIBLE else View.GONE
                }
            }
            else -> {
                val withDrawActivity = activity as WithDrawActivity
                val string = it as String
                // minAmount is stored first because the heading reads it back from the activity.
                // For example, "50" makes the heading say the amount may not be below 50 yuan.
                withDrawActivity.minAmount = string.toString()
                withDrawActivity.mBinding.firstText. text = "提现金额（提现金额不低于${withDrawActivity.minAmount}元）"
            }
        }
    }
}
