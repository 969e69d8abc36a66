/*
 * The first lazy load and every pull-to-refresh ask the view model for the full label list again,
 * and its reply, loading state and API errors reach the fragment through three observers. Each
 * topic row shows #name and its hot count, and there is no paging, so load-more is turned off.
 */
package com.obnelix.module_main.square.item

import androidx.recyclerview.widget.LinearLayoutManager
import app.ai.teldevo.ObserverDispatcher2
import app.ai.teldevo.ViewModelObserver
import app.teldevo.fragment.MultiCaseObserver
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnelix.lib_common.base.BaseFragment
import com.obnelix.lib_common.entity.LabelResponse
import com.obnelix.lib_common.navigate
import com.obnelix.module_main.R
import com.obnelix.module_main.databinding.FragmentDynamicTopicBinding
import com.obnelix.module_main.square.SquareViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * The square's topics (its labels); a topic opens the post search for it, as the label chips do.
 */
class DynamicTopicFragment : BaseFragment<SquareViewModel, FragmentDynamicTopicBinding>(),
    OnRefreshLoadMoreListener {

    val topicAdapter = object : BaseQuickAdapter<LabelResponse, BaseViewHolder>(R.layout.item_dynamic_topic) {
        override fun convert(holder: BaseViewHolder, item: LabelResponse) {
            // The # is only added for display; a tap sends the bare tagName as searchData.
            holder.setText(R.id.tvName, "#${item.tagName}")
            holder.setText(R.id.tvHot, item.hot.toString())
        }
    }

    /**
     * The same adapter instance under a second name.
     */
    val adapter get() = topicAdapter

    override fun getLayoutResId() = R.layout.fragment_dynamic_topic

    override fun initView() {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        mBinding.recyclerView.adapter = topicAdapter
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(this)
        mBinding.refreshLayout.setEnableLoadMore(false)
        topicAdapter.setOnItemClickListener { _, _, position ->
            navigate("/video/SearchResultActivity") {
                // The item is read by position at tap time, so the label sent matches the list
                // after a refresh.
                putString("searchData", topicAdapter.getItem(position).tagName)
                putInt("index", 2)
            }
        }
    }

    override fun startObserve() {
        viewModel.squareLabels.observe(this, MultiCaseObserver(this, 20))
        viewModel.uiState.observe(this, ObserverDispatcher2(this, 22))
        viewModel.apiErrorEvent.observe(this, ViewModelObserver(this, 22))
    }

    override fun lazyLoad() {
        viewModel.getSquareLabels()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel.getSquareLabels()
    }

    /**
     * Load-more is disabled in initView; this only finishes the gesture so the footer cannot stay
     * in its loading state.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        refreshLayout.finishLoadMore()
    }
}
