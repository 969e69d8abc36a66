/*
 * Shows a paged list of comment messages in a refreshable RecyclerView. initView builds the
 * adapter and sets the empty-view text. initData registers this fragment as the pull listener and
 * attaches three observers to the view model. lazyLoad shows the loading state and fetches the
 * current page. Pull-to-refresh resets the page to 1, load-more advances it, and both call
 * getMessageComment with the result.
 */
package com.obnelix.module_im.message

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.ai.teldevo.MultiObserver
import app.ai.teldevo.ObserverDispatcher
import app.ai.teldevo.ObserverDispatcher2
import com.obnelix.lib_common.base.BaseFragment
import com.obnelix.module_im.R
import com.obnelix.module_im.conversation.MessageViewModel
import com.obnelix.module_im.databinding.FragmentLikeBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * The comments on the user's posts, 20 a page.
 */
class CommentFragment : BaseFragment<MessageViewModel, FragmentLikeBinding>(),
    OnRefreshLoadMoreListener {
    lateinit var adapter: MessageLikeAdapter
    /**
     * Page sent to getMessageComment. It starts at 1, grows only in onLoadMore, and a refresh puts
     * it back to 1.
     */
    var page = 1

    override fun getLayoutResId(): Int = R.layout.fragment_like

    override fun initView() {
        adapter = MessageLikeAdapter()
        // Sets the placeholder text inside the base fragment's emptyViews.
        emptyViews.findViewById<TextView>(com.obnelix.lib_common.R.id.tv_content).text = "暂无评论"
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
    }

    override fun initData() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
        // Observers are bound to this fragment as lifecycle owner, so they stop with it.
        viewModel.uiState.observe(this, MultiObserver(this, 16))
        viewModel.apiErrorEvent.observe(this, ObserverDispatcher(this, 14))
        viewModel.commentMessages.observe(this, ObserverDispatcher2(this, 18))
    }

    override fun lazyLoad() {
        setLoadingVisible(true)
        viewModel.getMessageComment(page)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        viewModel.getMessageComment(page)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Incremented before the request, so with page 1 loaded the next call asks for page 2.
        page++
        viewModel.getMessageComment(page)
    }

    val emptyView: View get() = emptyViews

    fun lazyLoadCount(): View = emptyViews
}
