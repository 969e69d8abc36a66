/*
 * Shows a paged, vertical list of videos and scrolls it back to the top on request.
 * Pull-to-refresh, load-more, lazyLoad and refreshList each set or advance page and then call
 * loadData, which passes page, pageSize and sortType to the view model. Results and errors come
 * back through the LiveData observers registered in initData. The fragment registers with the
 * default EventBus in initView and unregisters in onDestroy, and toTop reacts only to events whose
 * name equals the targetName read from the arguments.
 */
package com.obnelix.module_shortvideo.video.item

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obnelix.lib_common.base.BaseFragment
import com.obnelix.lib_utils.event.ScrollVideoEvent
import com.obnelix.module_mine.mine.ObserverDispatcher
import com.obnelix.module_mine.question.SwitchingObserver
import com.obnelix.module_mine.vip.ChangeObserver
import com.obnelix.module_shortvideo.R
import com.obnelix.module_shortvideo.databinding.FragmentVideoListItemBinding

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import com.scwang.smart.refresh.layout.api.RefreshLayout

class VideoListItemFragment : BaseFragment<VideoListItemViewModel, FragmentVideoListItemBinding>(),
    OnRefreshLoadMoreListener {

    lateinit var adapter: VideoItemAdapter

    var page = 1

    var pageSize = 2

    var sortType = "SORT_VIEW"

    /**
     * Updated only when the scroll state changes, so it can lag behind during a scroll; toTop uses
     * it to decide whether to jump before animating.
     */
    var firstVisiblePosition = 0

    var targetName: String = ""

    val argKey = "param1"

    override fun initListener() {

    }

    override fun getLayoutResId() = R.layout.fragment_video_list_item

    override fun initData() {
        // Each observer is bound to this fragment as lifecycle owner, so updates stop once it is
        // destroyed.
        getViewModel().uiState.observe(this, SwitchingObserver(this, 18))
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
        val switchingObserver = getViewModel()
        switchingObserver.apiErrorEvent.observe(this, ChangeObserver(this, 14))
        switchingObserver.videoPage.observe(this, ObserverDispatcher(this, 26))
    }

    override fun initView() {
        EventBus.getDefault().register(this)
        arguments?.let {
            // getString returns null when the key is absent, and toString then gives the text
            // "null", which toTop compares against event names.
            targetName = it.getString(argKey).toString()
        }

        adapter = VideoItemAdapter(activity, false, 2)
        adapter.listMode = true
        val layoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = layoutManager

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Becomes -1 (RecyclerView.NO_POSITION) when no item is visible, which toTop
                // treats like a position near the top.
                firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
            }
        })

        binding.recyclerView.adapter = adapter
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        loadData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page is advanced before the request, so after page 1 a load-more asks for page 2
        // with two items.
        page++
        loadData()
    }

    fun loadData() {
        getViewModel().getVideoList(
            page = page,
            pageSize = pageSize,
            sortType = sortType
        )
    }

    override fun lazyLoad() {
        setLoadingVisible(true)
        loadData()
    }

    /**
     * Unlike onRefresh, which is driven by the pull gesture, this shows the loading view itself
     * before reloading from page 1.
     */
    fun refreshList() {
        setLoadingVisible(true)
        page = 1
        loadData()
    }

    @Subscribe
    fun toTop(data: ScrollVideoEvent) {
        if (data.name == targetName) {
            // Jump close to the top first so the smooth scroll stays short
            if (firstVisiblePosition > 10) {
                // From position 40, for example, the list jumps to 10 and then animates only the
                // last ten items.
                binding.recyclerView.scrollToPosition(10)
            }
            binding.recyclerView.smoothScrollToPosition(0)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    companion object {
        const val DEFAULT_PAGE = 0
    }

}
