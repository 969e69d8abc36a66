package com.obnelix.module_shortvideo.detail

import com.obnelix.module_shortvideo.up.UpListFragment
import o0o0O.O00OO_2
import o0o00.OOO0O_2

/**
 * 刷新监听：
 *  - caseId 为 0:  VideoDetailActivity — 重置 page=1 并重新加载列表
 *  - 其它:         交给 UpListFragment 处理
 */
class VideoDetailRefreshListener(
    private val owner: Any,
    private val caseId: Int,
) : OOO0O_2 {

    override fun OOoO(refreshLayout: O00OO_2) {
        when (caseId) {
            0 -> {
                val activity = owner as VideoDetailActivity
                val defaultIndex = VideoDetailActivity.DEFAULT_INDEX
                // page is reset before the request because loadVideoList reads activity.page, so
                // the reload starts from page 1.
                activity.page = 1
                activity.viewModel.loadVideoList(activity.categoryId, activity.page)
            }
            else -> {
                UpListFragment.handleRefresh(owner as UpListFragment, refreshLayout)
            }
        }
    }
}
