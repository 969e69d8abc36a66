/*
 * Resets paging and reloads a screen when pull-to-refresh fires, choosing the screen by the type
 * code given at construction. The activity is kept as Any and cast back inside onRefresh, so the
 * caller must pass an activity that matches the type, or the cast fails at refresh time.
 */
package com.obnelix.module_mine.wallet

import com.obnelix.lib_common.base.BaseActivity
import com.obnelix.lib_common.enums.MediaType
import com.obnelix.module_shortvideo.detail.VideoDetailActivity
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.scwang.smart.refresh.layout.api.RefreshLayout

class RefreshListener(activity: BaseActivity<*, *>, val type: Int) : OnRefreshListener {

    val activity: Any = activity

    override fun onRefresh(refreshLayout: RefreshLayout) {
        when(type){
            // Type 0 expects an IncomeDetailActivity. The page is set back to 1 before the fetch,
            // so the fetch asks for the first page.
            0 -> {
                val incomeDetailActivity = activity as IncomeDetailActivity
                incomeDetailActivity.page = 1
                incomeDetailActivity.fetchIncomeDetails()
            }
            else -> {
                // Any other type expects a VideoDetailActivity, whose banner, category list and
                // video detail are all requested again.
                val activity1 = activity as VideoDetailActivity
                activity1.page = 1
                activity1.viewModel.getBanner("video_detail_page")
                activity1.viewModel.getCategoryVideoList(activity1.categoryId,activity1.page)
                // The detail is requested with the up-video or the plain video media code, chosen
                // by isUpVideo.
                activity1.viewModel.getVideoDetail(activity1.videoId,if (activity1.isUpVideo) MediaType.UP_VIDEO.code else MediaType.VIDEO.code)
            }
        }
    }
}
