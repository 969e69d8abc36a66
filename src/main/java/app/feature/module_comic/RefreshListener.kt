/*
 * Handles pull-to-refresh and load-more for three screens, with the target chosen by kind and cast
 * from ref. Refresh resets page to 1 where the screen pages its data, and load-more increments it
 * before fetching, so after each call page holds the page just requested.
 */
package app.feature.module_comic

import com.obnelix.module_mine.market.MarketActivity
import com.obnelix.module_shortvideo.up.VideoListFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * 刷新/加载更多监听实现
 * 刷新：kind=0 ArticleActivity，kind=1 MarketActivity，其他 VideoListFragment
 * 加载更多：kind=0 MarketActivity，其他 VideoListFragment
 */
class RefreshListener(val ref: Any, val kind: Int) :
    OnRefreshListener, OnLoadMoreListener {

    /**
     * The kind mapping differs from onLoadMore: here 0 is ArticleActivity and 1 is MarketActivity,
     * while there 0 is MarketActivity.
     */
    override fun onRefresh(refresh: RefreshLayout) {
        when (kind) {
            0 -> {
                val activity = ref as ArticleActivity
                activity.viewModel.loadArticle(activity.videoId)
            }
            1 -> {
                val activity = ref as MarketActivity
                activity.page = 1
                activity.loadData()
            }
            else -> {
                val fragment = ref as VideoListFragment
                fragment.page = 1
                fragment.viewModel.getMediaVideos(
                    fragment.page, fragment.userId,
                    fragment.mediaType.toInt()
                )
            }
        }
    }

    override fun onLoadMore(refresh: RefreshLayout) {
        when (kind) {
            0 -> {
                val activity = ref as MarketActivity
                activity.page++
                activity.loadData()
            }
            else -> {
                val fragment = ref as VideoListFragment
                // Example: with page 3, a load-more fetches page 4 for the same user and media
                // type; a later refresh drops back to page 1.
                fragment.page++
                fragment.viewModel.getMediaVideos(
                    fragment.page, fragment.userId,
                    fragment.mediaType.toInt()
                )
            }
        }
    }
}
