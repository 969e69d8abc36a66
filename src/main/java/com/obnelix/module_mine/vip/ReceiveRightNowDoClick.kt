/*
 * Confirms the dialog: if the activity's current record still has a nonzero shouldGetNum, it asks
 * the view model to receive it, then dismisses the dialog.
 */
package com.obnelix.module_mine.vip

import android.view.View
import com.obnelix.lib_common.dialog.ReceiveRightNowDialog

class ReceiveRightNowDoClick(
    private val activity: ShareVipActivity,
    private val dialog: ReceiveRightNowDialog
) :
    (View) -> Unit {
    override fun invoke(view: View) {
        if (activity.viewModel.availableRecord.value!!.shouldGetNum == 0) {
            return
        }
        activity.viewModel.receiveRightNow()
        dialog.dismiss()
    }

}
