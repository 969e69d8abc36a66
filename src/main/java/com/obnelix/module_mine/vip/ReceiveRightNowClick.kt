/*
 * A click handler that, when the captured record still has something to receive, opens a
 * ReceiveRightNowDialog titled with the amount and wires its confirm view to
 * ReceiveRightNowDoClick.
 */
package com.obnelix.module_mine.vip

import android.view.View
import com.obnelix.lib_common.dialog.ReceiveRightNowDialog
import com.obnelix.lib_common.entity.AvailableRecordResponse
import com.obnelix.lib_common.onClick
import com.lxj.xpopup.core.PopupInfo

class ReceiveRightNowClick(
    private val response: AvailableRecordResponse,
    private val activity: ShareVipActivity
) :
    (View) -> Unit {
    override fun invoke(view: View) {
        if (response.shouldGetNum == 0) {
            return
        }

        val dialog = ReceiveRightNowDialog(activity)
        dialog.popupInfo = PopupInfo()
        dialog.show()
        // The title reads the activity's live availableRecord rather than the captured response,
        // e.g. giveType "vip" with 7 gives "7天VIP" and any other type gives "7金币".
        dialog.tv_title.text =
            if (activity.viewModel.availableRecord.value!!.giveType == "vip") activity.viewModel.availableRecord.value!!.shouldGetNum.toString() + "天VIP" else activity.viewModel.availableRecord.value!!.shouldGetNum.toString() + "金币"

        dialog.tv_do.onClick(ReceiveRightNowDoClick(activity, dialog))
    }
}
