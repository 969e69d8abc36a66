/*
 * Click handler, typed as a (View) -> Unit function, that opens a claim dialog for a pending share
 * reward. It exits when the captured response has nothing to claim. Otherwise it shows a dialog
 * titled with the amount, as VIP days or as coins, and the dialog's button requests the reward and
 * closes. The title and button read the view model's current availableRecordData rather than the
 * captured response.
 */
package com.obnelix.module_mine.vip

import android.view.View
import com.lxj.xpopup.core.PopupInfo
import com.obnelix.lib_common.dialog.ReceiveRightNowDialog
import com.obnelix.lib_common.entity.AvailableRecordResponse
import com.obnelix.lib_common.onClick

class ShareVipRewardClick(
    private val response: AvailableRecordResponse,
    private val fragment: ShareVipFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        // A shouldGetNum of zero means there is nothing to claim, so no dialog opens.
        if (response.shouldGetNum == 0) {
            return
        }
        val receiveRightNowDialog = ReceiveRightNowDialog(fragment.requireContext()).apply {
            fragment.requireContext()
            popupInfo = PopupInfo()
        }
        receiveRightNowDialog.show()
        // Example: giveType "vip" with shouldGetNum 7 gives "7天VIP"; any other giveType gives
        // "7金币". The !! throws if availableRecordData holds no value.
        receiveRightNowDialog.tv_title.text =
            if (fragment.mViewModel.availableRecordData.value!!.giveType == "vip") {
                "${fragment.mViewModel.availableRecordData.value!!.shouldGetNum}天VIP"
            } else {
                "${fragment.mViewModel.availableRecordData.value!!.shouldGetNum}金币"
            }
        receiveRightNowDialog.tv_do.onClick {
            // Rechecks the live value at tap time, so a count that has dropped to 0 since the
            // dialog opened does nothing and the dialog stays open.
            if (fragment.mViewModel.availableRecordData.value!!.shouldGetNum == 0) return@onClick
            fragment.mViewModel.receiveReward()
            receiveRightNowDialog.dismiss()
        }
    }

}
