/*
 * Shows or hides the fragment's loading indicator from each UiModel's loading flag; other value
 * types fail the cast.
 */
package com.obnelix.module_main.square.item

import androidx.lifecycle.Observer
import com.obnelix.lib_common.base.BaseViewModel

class LoadingStateObserver(
  private val fragment: BaoDynamicItemFragment
) : Observer<Any> {
  override fun onChanged(it: Any) {
    fragment.setLoadingVisible(
      (it as BaseViewModel.UiModel).loading
    )
  }
}
