/*
 * On any emission, whatever its value, sets the QuestionListActivity adapter's empty view and
 * stops both the refresh and the load-more indicators.
 */
package com.obnelix.module_mine.question

import androidx.lifecycle.Observer

class QuestionListErrorObserver (val activity:QuestionListActivity) : Observer<Any?> {

    override fun onChanged(it: Any?) {
        activity.adapter.setEmptyView(activity.emptyViews)
        activity.mBinding.refreshLayout.finishRefresh()
        activity.mBinding.refreshLayout.finishLoadMore()
    }
}
