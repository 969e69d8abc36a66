/*
 * Handles two values for WithDrawActivity. Type 0 stores the bank price string, and any other type
 * handles the Boolean outcome of a withdrawal request. On true it rewrites the balance text from
 * userInfo, posts a RefreshInComeEvent for subscribers elsewhere, and shows a one-button
 * confirmation dialog. On false nothing happens.
 */
package com.obnelix.module_mine.withdraw

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.obnelix.lib_common.dialog.NormalDialog
import com.obnelix.lib_common.onClick
import com.obnelix.lib_common.userInfo
import com.obnelix.lib_resource.R
import com.obnelix.lib_utils.event.RefreshInComeEvent
import org.greenrobot.eventbus.EventBus
import com.lxj.xpopup.core.PopupInfo

class WithDrawResultObserver(val activity: WithDrawActivity, val type: Int) : Observer<Any> {
    override fun onChanged(it: Any?) {
        when(type){
            0 -> { //金额
                val withDrawActivity = activity as WithDrawActivity
                val string = it as String
                withDrawActivity.bankPrice = string.toString()
            }
            else -> {
                val withDrawActivity = activity as WithDrawActivity
                val aBoolean = it as Boolean
                // A false result changes nothing on screen.
                if (aBoolean) {
                    withDrawActivity.run {
                        // The balance is read from userInfo at this moment, so the text shows
                        // whatever that object holds when the result arrives.
                        mBinding.balanceText.text = "总收益：¥${userInfo?.balance}"
                        EventBus.getDefault().post(RefreshInComeEvent())
                        //弹窗
                        val normalDialog = NormalDialog(withDrawActivity)
                        // The popup settings let the back key close the dialog.
                        normalDialog.popupInfo =
                            PopupInfo().apply {
                                isDismissOnBackPressed = true
                            }
                        normalDialog.show()
                        // With cancel hidden, the confirm button is the only choice, and it only
                        // dismisses the dialog.
                        normalDialog.tv_cancel.visibility = View.GONE
                        normalDialog.tv_confirm.text = "确定"
                        normalDialog.tv_title.text = "提示"
                        normalDialog.tv_content.text = "提现发起成功，预计1-3个工作日打款"
                        normalDialog.tv_confirm.onClick {
                            normalDialog.dismiss()
                        }
                        // The cast needs the confirm button to carry margin layout params. Its
                        // margins become 24dp on the left, right and bottom and zero on top, read
                        // from a dimension resource so they follow screen density.
                        val lp = normalDialog.tv_confirm.layoutParams as ViewGroup.MarginLayoutParams
                        val dp24 = withDrawActivity.resources.getDimensionPixelOffset(R.dimen.dp_24)
                        lp.setMargins(dp24, 0, dp24, dp24) // 设置边距（左、上、右、下）
                    }
                }
            }
        }
    }
}
