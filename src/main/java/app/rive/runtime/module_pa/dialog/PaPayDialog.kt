/*
 * Centered payment popup that shows the user's coin balance once onCreate has bound its views. The
 * close icon dismisses it, and the buy button opens the coin purchase screen and then dismisses
 * it.
 */
package app.rive.runtime.module_pa.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import app.rive.runtime.module_pa.R
import com.blankj.utilcode.util.ScreenUtils
import com.obnelix.lib_common.getUserInfo
import com.obnelix.lib_common.navigate
import com.obnelix.lib_common.onClick
import com.lxj.xpopup.core.CenterPopupView

class PaPayDialog(context: Context) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_pa_pay
    }

    lateinit var img_close: ImageView
    lateinit var tv_buy: TextView
    lateinit var tv_pay: TextView
    lateinit var tv_price: TextView
    lateinit var tv_balance: TextView


    override fun onCreate() {
        // The close icon's id comes from the common library's resources, not this module's.
        img_close = findViewById(com.obnelix.lib_common.R.id.img_close)
        tv_buy = findViewById(R.id.tv_buy)
        tv_price = findViewById(R.id.tv_price)
        tv_pay = findViewById(R.id.tv_pay)
        tv_balance = findViewById(R.id.tv_balance)

        tv_balance.text = "金币余额：" + getUserInfo()?.coinBalance

        img_close.onClick {
            dismiss()
        }

        tv_buy.onClick {
            navigate("/mine/BuyCoinActivity")
            dismiss()
        }

    }

    override fun getMaxWidth(): Int {
        // Width is scaled from a 375-wide design, so a 720 px screen caps it at 720 / 375 * 303 =
        // 581.
        return (ScreenUtils.getScreenWidth() / 375f * 303).toInt()
    }
}
