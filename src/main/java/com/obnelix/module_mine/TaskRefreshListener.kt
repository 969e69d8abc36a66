/*
 * Lets the task screen's pull-to-refresh reload its data by calling TaskActivity.refreshData on
 * every pull.
 */
package com.obnelix.module_mine

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

//刷新事件
class TaskRefreshListener(
    private val activity: TaskActivity
) : OnRefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        activity.refreshData()
    }
}
