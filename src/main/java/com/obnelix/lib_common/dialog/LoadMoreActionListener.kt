/*
 * Handles a load-more gesture by raising the target's page counter and then reloading its data.
 * target must be of the type that kind stands for, or the cast throws ClassCastException.
 */
package com.obnelix.lib_common.dialog

import com.obnelix.module_mine.market.RecordActivity
import com.obnelix.module_shortvideo.up.UpVideoFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

// kind 决定 target 的类型：0 评论弹窗，1 记录页，其他为上传视频页
class LoadMoreActionListener(
    private val target:Any,
    private val kind:Int): OnLoadMoreListener {
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        when(kind) {
            0 -> {
                (target as V2CommentDialog).apply {
                    // The counter is raised before the fetch so that the fetch asks for the next
                    // page, e.g. currentIndex 1 becomes 2.
                    currentIndex ++
                    getData()
                }
            }
            1 -> {
                (target as RecordActivity).apply {
                    page ++
                    loadData()
                }
            }
            else -> {
                (target as UpVideoFragment).apply {
                    pageNum ++
                    loadData()
                }
            }
        }

    }
}
