/*
 * Shows one category's short videos in a three-column grid with a topic header row. initView reads
 * the "searchKey" argument, and lazyLoad asks the SearchViewModel for the "shortVideo" banners and
 * the first page. getVideoList passes the key as the categoryId of a square feed request. Answers
 * come back through the view-model LiveData observed in startObserve. onTopicListChanged needs
 * initView to have run first, because headerView is set there.
 */
package com.obnelix.module_shortvideo.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.obnelix.lib_common.base.BaseFragment
import com.obnelix.lib_common.entity.ShortVideoTopicListResponse
import com.obnelix.module_mine.mine.ObserverDispatcher
import com.obnelix.module_mine.question.SwitchingObserver
import com.obnelix.module_mine.question.SwitchingObserver2
import com.obnelix.module_mine.vip.DispatchObserver
import com.obnelix.module_shortvideo.R
import com.obnelix.module_shortvideo.adapter.TypeS4TopicAdapter
import com.obnelix.module_shortvideo.databinding.FragmentShortVideoTopicBinding
import com.obnelix.module_shortvideo.search.SearchViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * The short videos of one topic ("searchKey", its category) under the topic banners.
 */
class ShortVideoTopicFragment : BaseFragment<SearchViewModel, FragmentShortVideoTopicBinding>(),
    OnRefreshLoadMoreListener {
    /**
     * Holds the page last asked for. onRefresh resets it to 1 and onLoadMore raises it before the
     * request, so pages go 1, then 2, 3 and so on.
     */
    var pageNum = 1
    private var searchKey = ""
    lateinit var adapter: TypeS4TopicAdapter
    lateinit var headerView: View
    /**
     * This is a getter, so each read builds a new empty view through createEmptyView rather than
     * reusing one.
     */
    val emptyView: View get() = createEmptyView()
    val topicList = mutableListOf<Any>()

    companion object {
        fun newInstance(searchKey: String) = ShortVideoTopicFragment().apply {
            // initView reads this argument back, and a missing argument becomes an empty key.
            arguments = Bundle().apply { putString("searchKey", searchKey) }
        }

        /** The topic header shows only while there are topics. */
        @JvmStatic
        fun onTopicListChanged(fragment: ShortVideoTopicFragment, list: List<ShortVideoTopicListResponse>) {
            // For example, an empty list hides the header and a list of one topic shows it.
            fragment.headerView.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    override fun getLayoutResId() = R.layout.fragment_short_video_topic

    override fun initView() {
        searchKey = arguments?.getString("searchKey").orEmpty()
        adapter = TypeS4TopicAdapter(activity)
        // The header is inflated against the list for its layout params but not attached (false),
        // so addHeaderView can place it as the first row.
        headerView = LayoutInflater.from(context).inflate(com.obnelix.lib_resource.R.layout.layout_topic_head, binding.recyclerView, false)
        adapter.addHeaderView(headerView)
        binding.recyclerView.layoutManager = GridLayoutManager(context, 3)
        binding.recyclerView.adapter = adapter
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
    }

    override fun startObserve() {
        // Each observer gets this fragment and a number that picks its handling. getVideoList's
        // rows arrive through resultLiveData and checkBanner's banners through currentStateEvent2.
        viewModel.uiState.observe(this, DispatchObserver(this, 5))
        viewModel.resultLiveData.observe(this, SwitchingObserver2(this, 7))
        viewModel.apiErrorEvent.observe(this, SwitchingObserver(this, 8))
        viewModel.currentStateEvent2.observe(this, ObserverDispatcher(this, 16))
    }

    override fun lazyLoad() {
        // Loading shows first. Both requests answer through the observers set up in startObserve.
        setLoadingVisible(true)
        viewModel.checkBanner("shortVideo")
        viewModel.getVideoList(pageNum, searchKey)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Starts over at page 1 with the same key.
        pageNum = 1
        viewModel.getVideoList(pageNum, searchKey)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Moves to the next page before asking, for example from 2 to 3.
        pageNum++
        viewModel.getVideoList(pageNum, searchKey)
    }
}
