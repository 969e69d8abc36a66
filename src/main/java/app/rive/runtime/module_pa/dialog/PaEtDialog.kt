/*
 * Centered popup with a text field. When created it shows the user's coin balance; the buy button
 * sends the user to the coin purchase screen and the cancel button closes it.
 */
package app.rive.runtime.module_pa.dialog

import android.content.Context
import android.widget.EditText
import android.widget.TextView
import app.rive.runtime.module_pa.R
import com.blankj.utilcode.util.ScreenUtils
import com.obnelix.lib_common.getUserInfo
import com.obnelix.lib_common.navigate
import com.obnelix.lib_common.onClick
import com.lxj.xpopup.core.CenterPopupView

class PaEtDialog(context: Context) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_pa_et
    }

    lateinit var tv_buy: TextView
    lateinit var tv_pay: TextView
    lateinit var tv_cancel: TextView
    lateinit var tv_price: TextView
    lateinit var tv_balance: TextView
    lateinit var et: EditText


    override fun onCreate() {
        tv_buy = findViewById(R.id.tv_buy)
        et = findViewById(R.id.et)
        tv_cancel = findViewById(R.id.tv_cancel)
        tv_pay = findViewById(R.id.tv_pay)
        tv_price = findViewById(R.id.tv_price)
        tv_balance = findViewById(R.id.tv_balance)

        tv_balance.text = "金币余额：" + getUserInfo()?.coinBalance

        tv_buy.onClick {
            // Navigation starts before the popup dismisses, so the purchase screen is already
            // requested by the time the popup closes.
            navigate("/mine/BuyCoinActivity")
            dismiss()
        }

        tv_cancel.onClick {
            dismiss()
        }

    }

    override fun getMaxWidth(): Int {
        // Keeps a 303 of 375 width ratio, so a 1080 px wide screen gives 1080 / 375 * 303 =
        // 872.64, truncated to 872.
        return (ScreenUtils.getScreenWidth() / 375f * 303).toInt()
    }
}
