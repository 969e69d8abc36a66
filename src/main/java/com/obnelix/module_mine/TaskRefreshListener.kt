package com.obnelix.module_mine

import refreshlayout.RefreshLayout
import refreshlistener.RefreshListener

//刷新事件
class TaskRefreshListener(
    private val activity: TaskActivity
) : RefreshListener {
    /**
     * Pull-to-refresh reloads the same data as the first screen load.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        activity.refreshData()
    }
}
