/*
 * Refresh handler: caseId 0 reloads VideoDetailActivity's list from page 1, and any other caseId
 * hands the event to UpListFragment.handleRefresh.
 */
package com.obnelix.module_shortvideo.detail

import com.obnelix.module_shortvideo.up.UpListFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * 刷新监听：
 *  - caseId 为 0:  VideoDetailActivity — 重置 page=1 并重新加载列表
 *  - 其它:         交给 UpListFragment 处理
 */
class VideoDetailRefreshListener(
    private val owner: Any,
    private val caseId: Int,
) : OnRefreshListener {

    override fun onRefresh(refreshLayout: RefreshLayout) {
        when (caseId) {
            0 -> {
                val activity = owner as VideoDetailActivity
                val defaultIndex = VideoDetailActivity.DEFAULT_INDEX
                // page is reset before the load because loadVideoList reads activity.page, so the
                // request asks for page 1.
                activity.page = 1
                activity.viewModel.loadVideoList(activity.categoryId, activity.page)
            }
            else -> {
                // The refreshLayout is passed on so the fragment's handler can work with it.
                UpListFragment.handleRefresh(owner as UpListFragment, refreshLayout)
            }
        }
    }
}
