/*
 * Dispatches one LiveData observer by index to the screen that created it. Index 0 toasts an
 * APIException message, 1 posts MessageEvent 10009 and closes EditInfoActivity, and 2 ends
 * MineFragment's refresh and re-enables its service entry. Any other index fills V2MineFragment's
 * profile header from an IUserInfo. Callers must pair the target and value types with the index,
 * since each branch casts without checking.
 */
package com.obnelix.module_mine.mine

import androidx.lifecycle.Observer
import com.blankj.utilcode.util.SPUtils
import com.obnelix.lib_common.getUserInfo
import com.obnelix.lib_common.entity.IUserInfo
import com.obnelix.lib_common.formatCount
import com.obnelix.lib_http.APIException
import com.obnelix.lib_utils.event.MessageEvent
import org.greenrobot.eventbus.EventBus

class UserInfoObserver(val target: Any, val index: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (index) {
            0 -> (target as ChangeNameOrSignActivity).showToast((value as APIException).msg)
            1 -> {
                val activity = target as EditInfoActivity
                EventBus.getDefault().post(MessageEvent(10009, true))
                activity.finish()
            }
            2 -> {
                val fragment = target as MineFragment
                fragment.binding.refreshLayout.finishRefresh()
                fragment.binding.serviceLayout.isClickable = true
            }
            else -> {
                val fragment = target as V2MineFragment
                val info = value as IUserInfo
                fragment.binding.refreshLayout.finishRefresh()
                fragment.binding.headView.setAvatar(info.headUrl, info.vipFlag)
                fragment.binding.nickText.text = info.nickName
                fragment.binding.fansNumText.text = info.followers.formatCount()
                fragment.binding.followNumText.text = info.followed.formatCount()
                fragment.binding.whoHanSeenNumText.text = info.visitors.formatCount()
                fragment.binding.vipView.setVipLevel(info.expLevel)
                // Only the date part of the VIP end time is shown
                val parts = getUserInfo()?.vipEnd.toString().split(" ")
                val expiry = if (parts.size > 0) {
                    "会员有效期：" + parts[0]
                } else {
                    "会员有效期：" + getUserInfo()?.vipEnd
                }
                // The coin-video note is added only when expLevel reaches the stored coinvideofree
                // level. For example, a stored 5 with expLevel 6 gives the suffix; with nothing
                // stored, the default 100000 applies.
                val coinVideoFreeLevel = SPUtils.getInstance().getInt("coinvideofree", 100000)
                // Non-VIP users get an invitation text instead of the expiry, and the expiry date
                // comes from the cached getUserInfo(), not from the observed info.
                fragment.binding.vipText.text = if (info.vipFlag) {
                    expiry + if (info.expLevel >= coinVideoFreeLevel) "，金币视频免费" else ""
                } else {
                    "您当前还不是VIP，立即开通吧"
                }
            }
        }
    }
}
