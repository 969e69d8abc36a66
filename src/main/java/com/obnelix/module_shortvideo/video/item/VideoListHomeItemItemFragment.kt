/*
 * Shows one label's videos in a two-column staggered grid, with paging driven by load-more. Each
 * load first fetches the "movie_list" banners; their observer collects the inner banners and then
 * calls loadVideos, so a video request always follows a banner response. The page and refreshCount
 * fields decide whether a result replaces or appends, and whether a UI state emission hides the
 * loader or ends a load-more. EventBus events from the parent drive refresh, sort changes and item
 * replacement. Events from elsewhere drive scroll-to-top.
 */
package com.obnelix.module_shortvideo.video.item

import android.text.TextUtils
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.obnelix.lib_common.base.BaseFragment
import com.obnelix.lib_common.entity.BannerBean
import com.obnelix.lib_common.entity.QueryCategoryInnerResponse
import com.obnelix.lib_common.entity.RefreshVideoEvent
import com.obnelix.lib_common.entity.RefreshVideoListEvent
import com.obnelix.lib_utils.event.ScrollVideoEvent
import com.obnelix.lib_utils.event.ShowHideProxyEvent
import com.obnelix.lib_utils.event.VideoSearchTypeEvent
import com.obnelix.module_shortvideo.R
import com.obnelix.module_shortvideo.adapter.TypeH5TopicAdapter
import com.obnelix.module_shortvideo.databinding.FragmentVideoListHomeItemItemBinding
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class VideoListHomeItemItemFragment :
    BaseFragment<VideoListItemViewModel, FragmentVideoListHomeItemItemBinding>(),
    OnLoadMoreListener {

    /**
     * Stays 0 for the initial load and after a refresh event. Any load-more makes it positive,
     * which routes later UI state emissions to finishLoadMore.
     */
    var refreshCount = 0


    @JvmName("topicAdapter")
    fun getAdapter() = adapter

    lateinit var adapter: TypeH5TopicAdapter
    var listName = ""
    var page = 1

    private var thirdCategoryName = ""
    private var thirdCategoryId = ""



    /**
     * Requests videos for the current page. A category id uses the shared sortType. Without an id,
     * only the "新片上架" label loads, always with SORT_PUBLISH. Any other page without an id requests
     * nothing.
     */
    fun loadVideos(){
        if (TextUtils.isEmpty(thirdCategoryId)) {
            if (thirdCategoryName == "新片上架") {
                viewModel.getVideoList(
                    page, orderType = "SORT_PUBLISH"
                )
            }
        } else {
            viewModel.getVideoList(
                page, categoryId = thirdCategoryId, orderType = VideoListHomeItemFragment.sortType
            )
        }
    }

    override fun startObserve() {
        viewModel.uiState.observe(this@VideoListHomeItemItemFragment) {
            if (refreshCount == 0) {
                setLoadingVisible(false)
            } else {
                mBinding.refreshLayout.finishLoadMore()
            }
        }
        viewModel.apiErrorEvent.observe(this@VideoListHomeItemItemFragment) {
            setLoadingVisible(false)
        }

        viewModel.bannerList.observe(this@VideoListHomeItemItemFragment) {
            // Rebuilt from scratch on each response. Only QueryCategoryInnerResponse entries
            // contribute, and each one adds all of its innerBanners in order.
            banners.clear()
            it?.forEach { i ->
                if (i is QueryCategoryInnerResponse) {
                    i.innerBanners.forEach { j ->
                        banners.add(j)
                    }
                }
            }

            loadVideos()
        }
        viewModel.videoPage.observe(this@VideoListHomeItemItemFragment) {
            // Page 1 replaces the list and re-enables load-more. Later pages append. For example,
            // a total of 30 with 30 items now in the adapter stops further loading.
            if (page == 1) {
                adapter.setList(it?.dataList)
                mBinding.refreshLayout.setNoMoreData(false)
            } else adapter.addData(it!!.dataList)
            if (adapter.data.size >= it!!.total) {
                mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
            // Called after every page, whether the result replaced or appended the list.
            adapter.initListener(viewModel)
            setLoadingVisible(false)
        }

    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_video_list_home_item_item
    }

    val banners = ArrayList<BannerBean>()

    override fun initView() {
        EventBus.getDefault().register(this)
        thirdCategoryName = arguments?.getString("thirdCategoryName", "").toString()
        thirdCategoryId = arguments?.getString("thirdCategoryId", "").toString()
        mBinding.refreshLayout.setOnLoadMoreListener(this)
        // Two columns scrolling vertically.
        mBinding.recyclerView.layoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
        mBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Posts true when scrolling stops and false when it starts dragging or settling.
                EventBus.getDefault().post(ShowHideProxyEvent(newState == RecyclerView.SCROLL_STATE_IDLE))
            }
        })

        adapter = TypeH5TopicAdapter(activity)
        adapter.showHeader = true
        mBinding.recyclerView.adapter = adapter
    }
    override fun lazyLoad() {

    }
    /**
     * The loader stays visible until a UI state, error or video page emission hides it.
     */
    override fun initData() {
        setLoadingVisible(true)
        viewModel.getBannerList(tag = "movie_list")


    }


    /**
     * The page number is increased before loading, so the first load-more requests page 2.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        ++page
        refreshCount++
        loadVideos()
    }

    companion object {
        val initialOffset = 0
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun refresh(data: RefreshVideoListEvent) {
        if (data.mediaLabelResponse.thirdCategoryId == thirdCategoryId && data.mediaLabelResponse.thirdCategoryName == thirdCategoryName) {
            page = 1
            refreshCount = 0
            viewModel.getBannerList(tag = "movie_list")
        }
    }

    @Subscribe
    fun refreshSearchType(searchType: VideoSearchTypeEvent) {
        if (!TextUtils.isEmpty(thirdCategoryId) || thirdCategoryName == "新片上架") {
            setLoadingVisible(true)
        }
        page = 1
        VideoListHomeItemFragment.sortType = searchType.type
        loadVideos()
    }

    @Subscribe
    fun refreshVideo(data: RefreshVideoEvent) {
        val index = getAdapter().data.indices.find {
            getAdapter().data[it].mediaId == data.data.mediaId
        }
        if (index != null) {
            getAdapter().data[index] = data.data
            getAdapter().notifyDataSetChanged()
        }
    }


    @Subscribe
    fun toTop(data: ScrollVideoEvent) {
        if (data.name == listName) {
            mBinding.recyclerView.smoothScrollToPosition(0)
        }
    }

}
