/*
 * Centered XPopup payment dialog whose one action button acts according to its current label. A
 * tap on rl_to_pay reads tv_go_pay's text and then does one of three things: navigates to the coin
 * purchase route, reports to the callback, or simply closes. setPayResult rewrites that label
 * after a payment attempt.
 */
package com.obnelix.lib_common.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.obnelix.lib_common.R
import com.obnelix.lib_common.navigate
import com.obnelix.lib_common.onClick
import com.lxj.xpopup.core.CenterPopupView

class AiPayDialog(context: Context?, var callback: ResultCallback?): CenterPopupView(context) {

    lateinit var tv_balance: TextView
    lateinit var img_close: ImageView
    lateinit var rl_to_pty: RelativeLayout
    lateinit var tv_title: TextView
    lateinit var tv_pay_content: TextView
    lateinit var tv_go_pay: TextView
    lateinit var tv_time: TextView
    lateinit var progressBar: ProgressBar
    override fun onCreate() {
        tv_balance=findViewById(R.id.tv_balance)
        img_close=findViewById(R.id.img_close)
        tv_title=findViewById(R.id.tv_title)
        tv_pay_content=findViewById(R.id.tv_pay_content)
        tv_go_pay=findViewById(R.id.tv_to_pay)
        rl_to_pty=findViewById(R.id.rl_to_pay)
        tv_time=findViewById(R.id.tv_count)
        progressBar=findViewById(R.id.progress)
        img_close.onClick { dismiss() }
        rl_to_pty.onClick{
            // Matches the label text exactly; any label not listed, such as "关闭" set by a
            // successful setPayResult, only dismisses.
            when(tv_go_pay.text) {
                "去充值" -> {
                    navigate("/mine/BuyCoinActivity")
                    dismiss()
                }
                "去支付","点击重试","免费上传" -> {
                    // The callback may be null, and then these labels just dismiss.
                    callback?.onResult(1)
                   dismiss()
                }
                else ->   dismiss()
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_pay_ai_layout
    }
    override fun getMaxWidth(): Int {
        // Caps the width at 190/240 of the screen width; for example, a 1080 px screen gives 855
        // px.
        return (190 * (ScreenUtils.getScreenWidth() / 240f)).toInt()
    }
    /**
     * Needs onCreate to have bound tv_go_pay first; a failure sets "点击重试", so the next tap reports
     * to the callback again.
     */
    fun setPayResult(isS:Boolean){
        if (isS){
            tv_go_pay.text = "关闭"
        }else{
            tv_go_pay.text = "点击重试"
        }
    }


}
