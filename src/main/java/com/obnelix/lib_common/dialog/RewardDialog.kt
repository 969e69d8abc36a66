/*
 * Lets the user enter a coin amount to send for the given id. onCreate shows the stored coin
 * balance, and the button checks the entry before handing it to the registered listener. Empty
 * input and zero are rejected with toasts. An amount above the balance opens a CoinPayDialog
 * marked as not enough coin instead.
 */
package com.obnelix.lib_common.dialog

import android.content.Context
import android.text.TextUtils
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.obnelix.lib_common.R
import com.obnelix.lib_common.setScaledLayout
import com.obnelix.lib_common.onClick
import com.obnelix.lib_common.getUserInfo
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.core.PopupInfo

class RewardDialog(context: Context, private val id: String) : CenterPopupView(context) {

    lateinit var ll: LinearLayout
    lateinit var tv_balance : TextView
    lateinit var et_price : EditText
    lateinit var tv_btn : TextView

    /**
     * Stays null until setOnRewardClickListener is called; without it a valid amount is not
     * delivered, but the button is still disabled.
     */
    private var onRewardClickListener : OnRewardClickListener? = null

    fun setOnRewardClickListener(listener: OnRewardClickListener) {
        onRewardClickListener = listener
    }

    override fun onCreate() {
        ll = findViewById(R.id.ll)
        tv_btn = findViewById(R.id.tv_btn)
        et_price = findViewById(R.id.et_price)
        tv_balance = findViewById(R.id.tv_balance)
        val userInfo = getUserInfo()
        tv_balance.text = userInfo?.coinBalance

        setScaledLayout(ll, 240,0,0,72,0,72)
        tv_btn.onClick {
            KeyboardUtils.hideSoftInput(et_price)
            val trim = et_price.text.toString()
            if (TextUtils.isEmpty(trim)){
                ToastUtils.showShort("请输入打赏金额")
                return@onClick
            }
            val price = trim.toLong()
            // Reads the balance again at tap time, and the !! throws if the user info or its
            // balance is null.
            if (price > getUserInfo()?.coinBalance?.toLong()!!){
                ToastUtils.showShort("余额不足")
                val dialog = CoinPayDialog(context)
                Utils.getApp()
                val config = PopupInfo()
                dialog.popupInfo = config
                dialog.show()
                dialog.setNotEnoughCoin()
                return@onClick
            }
            if (trim.toInt() == 0){
                ToastUtils.showShort("打赏金额需要大于0")
            }else{
                onRewardClickListener?.onRewardClick(trim,id)
                // Blocks repeat taps after one valid submission, and nothing in this class makes
                // the button clickable again.
                it.isClickable = false
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_reward_dialog
    }



    interface OnRewardClickListener{
        fun onRewardClick(amount : String, id: String)
    }
}
