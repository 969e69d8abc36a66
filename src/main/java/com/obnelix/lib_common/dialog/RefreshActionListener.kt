/*
 * Handles pull-to-refresh by resetting the target's page counter to 1 before fetching again, so
 * the first page is loaded anew. target must match kind, or the cast throws ClassCastException.
 */
package com.obnelix.lib_common.dialog

import com.obnelix.lib_common.enums.MediaType
import com.obnelix.module_mine.market.RecordActivity
import com.obnelix.module_shortvideo.up.UpVideoFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

// kind 决定 target 的类型：0 评论弹窗，1 记录页，其他为上传视频页
class RefreshActionListener(
    private val target:Any,
    private val kind:Int
) : OnRefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        when(kind) {
            0 -> {
                (target as V2CommentDialog).apply {
                    currentIndex = 1
                    getData()
                }
            }
            1 -> {
                (target as RecordActivity).apply {
                    page = 1
                    loadData()
                }
            }
            else -> {
                (target as UpVideoFragment).apply {
                    pageNum = 1
                    // The upload video screen goes to its view model directly, asking for
                    // "movie_list" when mediaType equals MediaType.UP_VIDEO's code and for
                    // "shortVideo" otherwise.
                    viewModel.loadVideoList(if(mediaType == MediaType.UP_VIDEO.code) "movie_list" else "shortVideo")
                }
            }
        }
    }
}
