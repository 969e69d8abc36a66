/*
 * Picks what to show when the draw animation ends. If any result has superFlag == 1, those results
 * and the full list go to the activity's showOpenPrizes with prizeIndex reset to 0. Otherwise a
 * non-empty list appears in a shadowed LotteryListDialog, and closing it re-enables the open
 * buttons and reruns the gift animation.
 */
package com.cl.module_lottery

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.obnelix.lib_common.entity.OpenPrizeResponse
import com.cl.module_lottery.dialog.LotteryListDialog
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.lxj.xpopup.core.PopupInfo

/**
 * 抽奖动画结束的监听
 *
 */
class PrizeAnimationEndListener(val openPrizes: MutableList<OpenPrizeResponse>, val activity: LotteryNewActivity) : AnimatorListenerAdapter() {

    /**
     * 关闭 dialog 的监听
     */
    class ListDialogDismissListener(private val activity: LotteryNewActivity) : SimpleCallback() {

        /**
         * Does the same steps as GiftDialogDismissListener: the three buttons become clickable and
         * animateGift runs from 0f to 1f.
         */
        override fun onDismiss(popupView: BasePopupView?) {
            activity.mBinding.tvOpen1.isClickable = true
            activity.mBinding.tvOpen2.isClickable = true
            activity.mBinding.tvOpen3.isClickable = true
            val imgGift = activity.mBinding.imgGift
            activity.animateGift(imgGift, 0f, 1f)
        }

    }

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        val transformVideoSources = openPrizes.filter { it.superFlag == 1 }
        if (transformVideoSources.isEmpty()) {
            val asVideoSources = openPrizes.filter { it.superFlag != 1 }
            if (asVideoSources.isNotEmpty()) {
                val listDialog = PopupInfo().apply {
                    hasShadowBg = true
                    xPopupCallback = ListDialogDismissListener(activity)
                }
                // The dialog gets the full openPrizes, not the filtered list; the filter only
                // decides whether the dialog appears at all.
                LotteryListDialog(
                    activity,
                    openPrizes,
                ).apply {
                    this.popupInfo = listDialog
                }.show()
            }
        } else {
            // prizeIndex is reset to 0 before the flagged results and the full list are passed to
            // the activity.
            activity.prizeIndex = 0
            activity.showOpenPrizes(transformVideoSources as MutableList<OpenPrizeResponse>, openPrizes)
        }
    }
}
