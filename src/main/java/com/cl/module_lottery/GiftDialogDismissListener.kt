/*
 * Re-enables the three open buttons and reruns animateGift on imgGift from 0f to 1f whenever an
 * XPopup dialog closes.
 */
package com.cl.module_lottery

import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback

/**
 * 关闭 dialog 的监听
 *
 */
class GiftDialogDismissListener(private val activity: LotteryNewActivity) : SimpleCallback() {

    override fun onDismiss(popupView: BasePopupView?) {
        activity.mBinding.tvOpen1.isClickable = true
        activity.mBinding.tvOpen2.isClickable = true
        activity.mBinding.tvOpen3.isClickable = true
        val imgGift = activity.mBinding.imgGift
        activity.animateGift(imgGift, 0f, 1f)
    }

}
