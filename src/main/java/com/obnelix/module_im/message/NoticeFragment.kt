/*
 * Shows a paged notice list from MessageViewModel, with pull-to-refresh, load-more, and a scroll
 * back to the top on a ScrollMessageEvent. initView builds the adapter and registers on the
 * default EventBus, and onDestroy unregisters it. lazyLoad fetches the current page, while refresh
 * and load-more first change page and then ask the view model again. initData attaches observers
 * for UI state, API errors and the notice list.
 */
package com.obnelix.module_im.message

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ai.teldevo.MultiObserver
import app.ai.teldevo.ObserverDispatcher
import app.ai.teldevo.ObserverDispatcher3
import com.obnelix.lib_common.base.BaseFragment
import com.obnelix.lib_utils.event.ScrollMessageEvent
import com.obnelix.module_im.R
import com.obnelix.module_im.conversation.MessageViewModel
import com.obnelix.module_im.databinding.FragmentLikeBinding
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class NoticeFragment : BaseFragment<MessageViewModel, FragmentLikeBinding>(),
    OnRefreshLoadMoreListener {
    lateinit var adapter: NoticeAdapter
    /**
     * This is the 1-based page sent to getNotice. Refresh resets it to 1 and each load-more adds
     * one.
     */
    var page = 1
    private var scrollPosition = 0

    override fun initData() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)

        viewModel.uiState.observe(this, ObserverDispatcher3(this, 14))
        viewModel.apiErrorEvent.observe(this, MultiObserver(this, 17))
        viewModel.notices.observe(this, ObserverDispatcher(this, 15))
    }

    override fun initListener() {

    }

    override fun getLayoutResId(): Int =  R.layout.fragment_like

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        viewModel.getNotice(page)
    }

    override fun lazyLoad() {
        setLoadingVisible(true)
        viewModel.getNotice(page)
    }

    override fun initView() {
        EventBus.getDefault().register(this)
        adapter = NoticeAdapter()
        emptyViews.findViewById<TextView>(com.obnelix.lib_common.R.id.tv_content).text = "暂无通知"
        val layoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(object :RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // This updates only when the scroll state changes, so it holds the first visible
                // row at the start or end of a drag or fling, not on every frame.
                scrollPosition = layoutManager.findFirstVisibleItemPosition()
            }
        })
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page ++
        viewModel.getNotice(page)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Exposes the base class's emptyViews.
     */
    val emptyView: View get() = emptyViews

    /**
     * Only events with index 0 act. When far down the list, the fragment first jumps to row 20, so
     * the smooth scroll animates over at most 20 rows. For example, scrollPosition 150 jumps to 20
     * and then glides to 0, while 12 glides straight from 12.
     */
    @Subscribe
    fun toTop(data: ScrollMessageEvent) {
        if (data.index == 0) {
            if (scrollPosition > 20) {
                binding.recyclerView.scrollToPosition(20)
            }
            binding.recyclerView.smoothScrollToPosition(0)
        }
    }

}
