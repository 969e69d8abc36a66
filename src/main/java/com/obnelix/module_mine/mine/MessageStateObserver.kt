/*
 * Routes one LiveData observer to one of three screens chosen by index. Indexes 0 and 1 read a
 * UiModel and drive the loading indicator, and 1 also shows its message as a toast. Any other
 * index reads a MessageConfigBean and updates V2MineFragment's red dots. Target and value must
 * match the index, or the unchecked casts throw ClassCastException.
 */
package com.obnelix.module_mine.mine

import android.view.View
import androidx.lifecycle.Observer
import com.obnelix.lib_common.base.BaseViewModel
import com.obnelix.lib_common.entity.MessageConfigBean
import com.obnelix.lib_utils.event.RedPointEvent
import org.greenrobot.eventbus.EventBus

class MessageStateObserver(val target: Any, val index: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (index) {
            0 -> {
                val activity = target as AddTagActivity
                val model = value as BaseViewModel.UiModel
                activity.setLoadingVisible(model.loading)
            }
            1 -> {
                val activity = target as CountryActivity
                val model = value as BaseViewModel.UiModel
                activity.setLoadingVisible(model.loading)
                activity.showToast(model.showMsg)
            }
            else -> {
                val fragment = target as V2MineFragment
                val bean = value as MessageConfigBean
                if (!bean.comments && !bean.like && !bean.sysMSg) {
                    // With no unread flags, the posted red-point state follows the service dot
                    // alone: it is true unless serviceRedView is GONE, so INVISIBLE still counts
                    // as shown.
                    if (fragment.binding.serviceRedView.visibility == View.GONE) {
                        EventBus.getDefault().post(RedPointEvent(false))
                    } else {
                        EventBus.getDefault().post(RedPointEvent(true))
                    }
                    fragment.binding.redView.visibility = View.GONE
                } else {
                    EventBus.getDefault().post(RedPointEvent(true))
                    fragment.binding.redView.visibility = View.VISIBLE
                }
            }
        }
    }
}
