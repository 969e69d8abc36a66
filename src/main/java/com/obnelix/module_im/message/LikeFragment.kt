/*
 * Shows a paged list of like messages in a refreshable RecyclerView. initView builds the adapter
 * and sets the empty-view text. initData registers this fragment as the pull listener and attaches
 * three observers to the view model's state, error and message data. lazyLoad shows the loading
 * state and fetches the current page. Pull-to-refresh resets the page to 1, load-more advances it,
 * and both call getMessageLike.
 */
package com.obnelix.module_im.message

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.ai.teldevo.LiveDataObserver
import app.ai.teldevo.ViewModelObserver
import app.teldevo.fragment.MultiCaseObserver
import com.obnelix.lib_common.base.BaseFragment
import com.obnelix.module_im.R
import com.obnelix.module_im.conversation.MessageViewModel
import com.obnelix.module_im.databinding.FragmentLikeBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * The likes on the user's posts, 20 a page.
 */
class LikeFragment : BaseFragment<MessageViewModel, FragmentLikeBinding>(),
    OnRefreshLoadMoreListener {
    lateinit var adapter: MessageLikeAdapter
    /**
     * Page sent to getMessageLike. It starts at 1 and only changes through refresh and load-more.
     */
    var page = 1

    override fun getLayoutResId(): Int = R.layout.fragment_like

    override fun initView() {
        adapter = MessageLikeAdapter()
        emptyViews.findViewById<TextView>(com.obnelix.lib_common.R.id.tv_content).text = "暂无点赞"
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
    }

    override fun initData() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
        viewModel.uiState.observe(this, ViewModelObserver(this, 18))
        viewModel.apiErrorEvent.observe(this, MultiCaseObserver(this, 15))
        viewModel.commentMessages.observe(this, LiveDataObserver(this, 11))
    }

    override fun lazyLoad() {
        setLoadingVisible(true)
        viewModel.getMessageLike(page)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        // A refresh always restarts from page 1, dropping whatever load-more had reached.
        viewModel.getMessageLike(page)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Incremented before the request, so with page 3 shown the next call asks for page 4.
        page++
        viewModel.getMessageLike(page)
    }
}
