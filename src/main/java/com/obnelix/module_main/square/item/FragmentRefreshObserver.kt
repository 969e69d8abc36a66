/*
 * Handles an error value for BaoDynamicItemFragment by ending its refresh and load-more, posting
 * FinishRefresh on EventBus and showing the adapter's empty view.
 */
package com.obnelix.module_main.square.item

import org.greenrobot.eventbus.EventBus
import androidx.lifecycle.Observer
import com.obnelix.lib_http.APIException
import com.obnelix.lib_utils.event.FinishRefresh

class FragmentRefreshObserver(
  private val fragment: BaoDynamicItemFragment
) : Observer<Any> {
  override fun onChanged(it: Any) {
    // Any value that is not an APIException throws ClassCastException here.
    it as APIException
    (fragment.getViewBinding()).refreshLayout.apply {
      finishLoadMore()
      finishRefresh()
    }
    EventBus.getDefault().post(FinishRefresh())
    fragment.adapterV.setEmptyView(fragment.emptyViews)
  }
}
