/*
 * Shows a list of activities loaded from the square repository and keeps the rows current through
 * EventBus events. The first lazy load, pull-to-refresh and load-more all go through
 * loadActiveList, which writes the repository result into the view model's activeListLiveData that
 * initData observes. initView registers the fragment with EventBus and onDestroy unregisters it,
 * so the @Subscribe handlers only run between those two calls. A scroll listener records the first
 * visible row, and scrolls reads it to decide how to return to the top.
 */
package com.obnelix.module_main.active

import com.obnelix.lib_common.navigate
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ai.teldevo.ObserverDispatcher2
import app.ai.teldevo.ViewModelObserver
import app.teldevo.fragment.MultiCaseObserver
import com.obnelix.lib_common.base.BaseFragment
import com.obnelix.lib_common.checkVip
import com.obnelix.lib_common.disableOverScroll
import com.obnelix.lib_common.dialog.V2CommentDialog
import com.obnelix.lib_common.repository.getSquareRepository
import com.obnelix.lib_utils.event.ActiveStatusEvent
import com.obnelix.lib_utils.event.DeleteActiveEvent
import com.obnelix.lib_utils.event.MessageEvent
import com.obnelix.lib_utils.event.ScrollEvent
import com.obnelix.module_main.R
import com.obnelix.module_main.adapter.ActiveAdapter
import com.obnelix.module_main.databinding.FragmentActiveBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject

class ActiveFragment :
    BaseFragment<ActiveViewModel, FragmentActiveBinding>(),
    OnRefreshLoadMoreListener,
    OnItemClickListener {

    /**
     * Assigned in initView just after EventBus registration; onItemClick and every event handler
     * read it, so they depend on initView having run.
     */
    lateinit var adapter: ActiveAdapter

    /**
     * Reset to 1 by onRefresh and incremented by onLoadMore.
     */
    var pageNum = 1
    override fun initData() {
        // Each observer is bound to the fragment as lifecycle owner, so it stops receiving values
        // once the fragment is destroyed.
        viewModel.apiErrorEvent.observe(this, ObserverDispatcher2(this, 19))
        viewModel.uiState.observe(this, ViewModelObserver(this, 20))
        viewModel.activeListLiveData.observe(this, MultiCaseObserver(this, 17))
    }

    private fun loadActiveList() {
        viewModel.launch {
            // Replacing the whole value notifies the list observer; the loading state is cleared
            // only after the list has been set.
            viewModel.activeListLiveData.value = getSquareRepository().getActiveList()
            viewModel.updateUiState(showLoading = false)
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_active
    }

    // 下拉刷新，回到第一页
    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageNum = 1
        loadActiveList()
    }

    override fun lazyLoad() {
        // Only this first load shows the loading view; refresh and load-more call loadActiveList
        // directly.
        setLoadingVisible(true)
        loadActiveList()
    }


    override fun initView() {
        EventBus.getDefault().register(this)
        val linearLayoutManager = LinearLayoutManager(
            context
        )
        mBinding.recyclerView.layoutManager = linearLayoutManager
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(this)
        adapter = ActiveAdapter()
        adapter.addChildClickViewIds(R.id.tvCommentCount)
        adapter.setOnItemClickListener(this)
        mBinding.recyclerView.adapter = adapter
        // The position is sampled only when the scroll state changes, not on every scrolled pixel,
        // so it reflects the last change of state.
        mBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition()
            }
        })
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The qualified this is needed because the adapter parameter shadows the field of the same
        // name.
        val data = this@ActiveFragment.adapter.data[position]
        // Joined items open directly, and short-circuiting means checkVip is never called for
        // them; other items open only if checkVip returns true.
        if (data.joined || checkVip(requireContext(), data.vipLevel, 2)) {
            navigate("/square/ActiveDetailActivity") { putInt("id", data.id) }
        }
    }

    /**
     * Starts at 0, so until a scroll state change records a larger value, scrolls never makes the
     * jump to row 10.
     */
    var firstVisiblePosition:Int = 0

    override fun initListener() {
        mBinding.recyclerView.disableOverScroll()
        val context = this.context
        if (context != null) {
            V2CommentDialog(context)
        }
    }


    // 上拉加载下一页
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        pageNum++
        loadActiveList()
    }


    @Subscribe
    fun activeStatus(data: ActiveStatusEvent) {
        // Only the first row with a matching id is updated; an id that is not in the loaded list
        // is ignored.
        val index = adapter.data.indexOfFirst { it.id == data.id }
        if (index >= 0) {
            adapter.data[index].joined = data.joined
            adapter.data[index].activityStatus = data.activityStatus
            adapter.notifyItemChanged(index)
        }
    }

    @Subscribe
    fun deleteActive(data: DeleteActiveEvent) {
        val index = adapter.data.indexOfFirst { it.id == data.id }
        if (index >= 0) {
            // remove also notifies the adapter, so no separate notify call is needed.
            adapter.remove(adapter.data[index])
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun scrolls(data: ScrollEvent) {
        // With firstVisiblePosition 40, the list jumps to row 10 and then animates to 0; with 5,
        // it animates straight to 0 from where it is.
        if (data.index == 3) {
            if (firstVisiblePosition > 10) {
                // 距离较远时先跳到第10项，再平滑滚动到顶部
                mBinding.recyclerView.scrollToPosition(10)
            }
            mBinding.recyclerView.smoothScrollToPosition(0)
        }
    }

    @Subscribe
    fun updateLikeNum(data: MessageEvent) {
        if (data.code == 10023) {
            // Throws ClassCastException if the value is not a JSONObject, and getInt or getBoolean
            // throw JSONException if a key is absent.
            val data1 = (data.value as JSONObject)
            // Unlike the other handlers, this updates every row whose id matches, not just the
            // first.
            for (i in adapter.data.indices) {
                if (adapter.data[i].id == data1.getInt("id")) {
                    adapter.data[i].liked = data1.getBoolean("like")
                    adapter.data[i].likes = data1.getInt("likeNum")
                    adapter.notifyItemChanged(i)
                }
            }
        }
    }


}
