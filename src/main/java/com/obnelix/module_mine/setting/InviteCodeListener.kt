/*
 * Sends the code typed into the invite dialog to the settings screen's view model invite call.
 */
package com.obnelix.module_mine.setting

import com.obnelix.lib_common.dialog.InviteDialog

class InviteCodeListener(val activity: SettingActivity) :
    InviteDialog.OnInviteClickListener {
    override fun onInvite(inviteCode: String) {
        activity.viewModel.invite(inviteCode)
    }
}
