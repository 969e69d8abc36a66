/*
 * Handles two kinds of values for WithDrawActivity. Type 0 applies a UiModel by toggling the
 * loading view and toasting its message. Any other type takes the user's wallet list, stores it on
 * the activity, labels each payout method as bound or unbound, and then refreshes the total and
 * withdrawable amounts from userInfo.
 */
package com.obnelix.module_mine.withdraw

import android.text.TextUtils
import androidx.lifecycle.Observer
import com.obnelix.lib_common.base.BaseViewModel
import com.obnelix.lib_common.entity.UserWalletResponse
import com.obnelix.lib_common.userInfo

class WithDrawWalletObserver(val activity: WithDrawActivity, val type: Int) : Observer<Any> {
    override fun onChanged(it: Any?) {
        when(type){
            0 -> {
                val withDrawActivity = activity as WithDrawActivity
                val uiModel = it as BaseViewModel.UiModel
                withDrawActivity.run {
                    setLoadingVisible(uiModel.loading)
                    showToast(uiModel.showMsg)
                }
            }
            else -> {
                val withDrawActivity = activity as WithDrawActivity
                // The list is kept on the activity as it is, and the loop below only reads it.
                val list = it as MutableList<UserWalletResponse>
                withDrawActivity.walletList = list
                //动态更改绑定资料
                for (userWalletResponse in list) {
                    withDrawActivity.mBinding.run {
                        when (userWalletResponse.type) {
                            "wechat" -> { // 微信
                                // An account that is null or empty counts as unbound, and the
                                // label invites the user to bind it.
                                if (TextUtils.isEmpty(userWalletResponse.account)){
                                    wxRightText.text = "去绑定"
                                }else{
                                    wxRightText.text = "已绑定"
                                }
                            }
                            "alipay" -> { // 支付宝
                                if (TextUtils.isEmpty(userWalletResponse.account)){
                                    alipayRightText.text = "去绑定"
                                }else{
                                    alipayRightText.text = "已绑定"
                                }
                            }
                            "bank" -> { // 银行卡
                                if (TextUtils.isEmpty(userWalletResponse.account)){
                                    bankCardRightText.text = "去绑定"
                                }else{
                                    bankCardRightText.text = "已绑定"
                                }
                            }
                            else -> {
                                if (TextUtils.isEmpty(userWalletResponse.account)){
                                    usdtRightText.text = "去绑定"
                                }else{
                                    usdtRightText.text = "已绑定"
                                }
                            }
                        }
                    }
                }
                val balance = userInfo?.balance // 获取用户信息中的balance
                withDrawActivity.run {
                    // The total line is rebuilt from userInfo each time the wallet list arrives.
                    mBinding.balanceText.text = "总收益：¥${userInfo?.balance}"
                    // 当balance不为空且大于100时，显示可提现金额
                    if (balance != null && balance.toDouble() > 100.0) {
                        mBinding.extraText.text = "可提现金额：${balance}"
                    } else { //否则，可提现金额显示为0
                        mBinding.extraText.text = "可提现金额：0"
                    }
                }
            }
        }
    }
}
