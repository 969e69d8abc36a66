/*
 * A centered popup for coin payments and VIP prompts that binds its views in onCreate and then
 * lets callers switch it into one of several modes, each rewriting the same title, balance and
 * button views and their click actions. The mode methods write lateinit views, so apart from
 * setup() they can only run after onCreate. setup() only raises a flag, so the not-enough-coin
 * mode can be chosen before showing and applied once the views exist. A mode changes only the
 * views it writes, so text, visibility or handlers set by an earlier mode stay on the others.
 */
package com.obnelix.lib_common.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ScreenUtils
import com.obnelix.lib_common.R
import com.obnelix.lib_common.getUserInfo
import com.obnelix.lib_common.navigate
import com.obnelix.lib_common.onClick
import com.lxj.xpopup.core.CenterPopupView

class CoinPayDialog(context: Context) : CenterPopupView(context) {

    lateinit var constraint: ConstraintLayout
    lateinit var tv_coin: TextView
    lateinit var tv_balance: TextView
    lateinit var img_close: ImageView
    lateinit var tv_title: TextView
    lateinit var tv_become_vip: TextView
    lateinit var tv_invite: TextView
    /**
     * Read only in onCreate; it lets the mode be picked before views are bound.
     */
    private var notEnoughCoin = false

    /** Opens in the not-enough-coin state once shown. */
    fun setup() {
        notEnoughCoin = true
    }

    /**
     * Reveals the price section and hides the secondary button, leaving the primary button as the
     * pay action.
     */
    fun showCoin(price: String, msg: String) {
        constraint.visibility = View.VISIBLE

        tv_coin.text = price
        tv_title.text = msg
        // The balance is read from the current user info each time, so it reflects the value at
        // the moment of the call.
        tv_balance.text = "余额：" + getUserInfo()?.coinBalance
        tv_become_vip.text = "立即支付"

        tv_invite.text = "充值"
        tv_become_vip.setBackgroundResource(com.obnelix.lib_resource.R.drawable.rec_4_accent)

        tv_invite.visibility = View.GONE

        tv_invite.onClick {
            navigate("/mine/BuyCoinActivity")
            dismiss()
        }

    }

    /**
     * Turns the primary button into a recharge link and shows the secondary button as a cancel
     * that only dismisses.
     */
    fun setNotEnoughCoin() {

        tv_title.text = "金币不足，请充值"
        tv_balance.text = "余额：" + getUserInfo()?.coinBalance
        tv_become_vip.text = "充值"
        tv_invite.text = "取消"
        tv_invite.visibility = View.VISIBLE
        tv_become_vip.onClick {
            navigate("/mine/BuyCoinActivity")
            dismiss()
        }
        tv_invite.onClick {

            dismiss()
        }
    }

    /**
     * The secondary button is hidden here, so its invite handler takes effect only if another call
     * makes it visible.
     */
    fun setVip(msg: String, button: String?) {

        tv_title.text = msg
        tv_invite.visibility = View.GONE
        tv_become_vip.text = button
        tv_invite.text = "立即邀请"
        tv_invite.onClick {
            navigate("/mine/ShareVipActivity")
            dismiss()
        }
        tv_become_vip.onClick {
            navigate("/mine/BecomeVipActivity")
            dismiss()
        }
    }

    fun setVip2(title: String?, msg: String, balance: String?) {

        tv_title.text = title

        // TextUtils.isEmpty is true for both null and "", and GONE also frees the row's space.
        tv_balance.visibility = if (TextUtils.isEmpty(balance)) View.GONE else View.VISIBLE
        tv_balance.text = balance
        tv_become_vip.text = msg
        tv_invite.onClick {
            navigate("/mine/ShareVipActivity")
            dismiss()
        }
        tv_become_vip.onClick {
            navigate("/mine/BecomeVipActivity")
            dismiss()
        }
    }

    override fun onCreate() {
        constraint = findViewById(R.id.constraint)
        tv_coin = findViewById(R.id.tv_coin)
        tv_balance = findViewById(R.id.tv_balance)
        img_close = findViewById(R.id.img_close)
        tv_title = findViewById(R.id.tv_title)
        tv_become_vip = findViewById(R.id.tv_become_vip)
        tv_invite = findViewById(R.id.tv_invite)

        img_close.onClick {
            dismiss()
        }
        // Must come after the findViewById calls above, because setNotEnoughCoin writes those
        // views.
        if (notEnoughCoin) setNotEnoughCoin()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_coin_pay
    }

    /**
     * Scales 258 design units by screen width over 375; for a 1080-pixel screen, 1080 / 375 = 2.88
     * and 258 × 2.88 = 743.04, truncated to 743.
     */
    override fun getMaxWidth(): Int {
        // 设计稿宽 375 下的 258
        return (258 * (ScreenUtils.getScreenWidth() / 375f)).toInt()
    }

}
