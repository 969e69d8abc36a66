/*
 * Shows one paged ranking list of videos under a header image chosen by type. Pages are fetched
 * through RankItemViewModel.getVideo on the first lazy load, on pull to refresh and on load more.
 * pageNo is shared state: refresh resets it to 1, load more raises it before requesting, and an
 * API error lowers it again. A scroll listener totals vertical scroll and posts ShowHideTitleEvent
 * on every scroll callback, true once the header has passed under the toolbar area, so
 * RankActivity can fill in its title bar.
 */
package com.obnelix.module_shortvideo.video.rank

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.obnelix.lib_common.base.BaseFragment
import com.obnelix.lib_utils.event.ShowHideTitleEvent
import com.obnelix.module_mine.mine.StateObserver
import com.obnelix.module_mine.mine.ObserverDispatcher2
import com.obnelix.module_mine.question.SwitchingObserver2
import com.obnelix.module_shortvideo.R
import com.obnelix.module_shortvideo.databinding.FragmentRankItemBinding
import com.obnelix.module_shortvideo.video.item.VideoItemAdapter
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import org.greenrobot.eventbus.EventBus

class RankItemFragment : BaseFragment<RankItemViewModel, FragmentRankItemBinding>(),
    OnRefreshLoadMoreListener {

    companion object {
        const val DEFAULT_TYPE = 0
    }

    /**
     * The argument keys are instance properties, not constants, so callers need a fragment
     * instance to read them.
     */
    val ARG_TYPE = "TYPE"
    val ARG_TITLE = "title"

    var pageNo = 1
    private var type = DEFAULT_TYPE
    lateinit var adapter: VideoItemAdapter
    private var scrollOffset = 0

    lateinit var headView: View

    override fun getLayoutResId() = R.layout.fragment_rank_item

    override fun initView() {
        adapter = VideoItemAdapter(activity, true)
        binding.recyclerView.adapter = adapter
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
        adapter.isRank = true

        arguments?.let {
            type = it.getInt(ARG_TYPE)
            it.getInt(ARG_TITLE)
        }

        //header
        headView = LayoutInflater.from(context).inflate(R.layout.layout_rank_head, null)
        val img = headView.findViewById<ImageView>(R.id.img)

        // Type 0 gets the rank header image and any other type gets the second one.
        if (type == DEFAULT_TYPE) {
            img.setImageResource(com.obnelix.lib_resource.R.drawable.ic_invalid_name_rank)
        } else {
            img.setImageResource(com.obnelix.lib_resource.R.drawable.ic_invalid_name_wolf)
        }
        adapter.addHeaderView(headView)


        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Keeps a running total of vertical scroll in pixels; negative dy from scrolling
                // back up lowers it.
                scrollOffset += dy
                // The threshold is header height minus status bar height minus the 44dp dimension.
                // For example, 600 − 72 − 132 = 396 px, so the title shows once 396 px have
                // scrolled.
                if (scrollOffset >= headView.height - BarUtils.getStatusBarHeight() - requireContext().resources.getDimension(
                        com.obnelix.lib_jzvideo.R.dimen.dp_44
                    )
                ) {
                    EventBus.getDefault().post(ShowHideTitleEvent(true))
                } else {
                    EventBus.getDefault().post(ShowHideTitleEvent(false))
                }
            }
        })
    }

    override fun initData() {
        viewModel.uiState.observe(this) {
        }
        viewModel.apiErrorEvent.observe(this) {
            // Rolls back the page that failed. If load more moved pageNo from 2 to 3 and the
            // request failed, it returns to 2, so the next load more asks for page 3 again; page 1
            // is never lowered.
            if (pageNo > 1) pageNo--
            setLoadingVisible(false)
            // Ends both the refresh and the load-more animations, because the error may come from
            // either request.
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }
        viewModel.videos.observe(this) {
        }
        viewModel.uiState.observe(this, SwitchingObserver2(this, 20))
        viewModel.apiErrorEvent.observe(this, ObserverDispatcher2(this, 22))
        viewModel.videos.observe(this, StateObserver(this, 26))
    }

    override fun lazyLoad() {
        setLoadingVisible(true)
        viewModel.getVideo(pageNo, type)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageNo = 1
        viewModel.getVideo(pageNo, type)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        pageNo++
        viewModel.getVideo(pageNo, type)
    }

    override fun initListener() {}
}
