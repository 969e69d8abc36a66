/*
 * Shows one category's items in a four-column grid with pull-to-refresh, load-more and top
 * banners. The category id comes in through the arguments, and each gesture calls getData with the
 * current page and that id. Results come back through the view model LiveData observed in
 * initData, and loading hides once uiState stops reporting loading.
 */
package com.sf.module_navigation

import androidx.recyclerview.widget.GridLayoutManager
import com.obnelix.lib_common.base.BaseFragment
import com.obnelix.module_mine.question.SwitchingObserver
import com.obnelix.module_mine.vip.ChangeObserver
import com.obnelix.module_mine.vip.DispatchObserver
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.sf.module_navigation.adapter.NavigationAdapter
import com.sf.module_navigation.databinding.FragmentNavigationItemBinding

/**
 * 导航分类下的应用宫格，顶部带广告
 */
class NavigationItemFragment : BaseFragment<NavigationViewModel, FragmentNavigationItemBinding>(),
    OnRefreshLoadMoreListener {

    /**
     * Set in initView. A missing argument bundle or key becomes the text "null" through toString,
     * not an empty id.
     */
    private var parentId = ""
    /**
     * Both gestures share this value. Refresh puts it back to 1, and load more raises it before
     * asking, so the first load more after a refresh asks for page 2.
     */
    var page = 1
    lateinit var adapter: NavigationAdapter

    override fun getLayoutResId() = R.layout.fragment_navigation_item

    override fun initView() {
        parentId = arguments?.getString("param1").toString()
        adapter = NavigationAdapter(requireActivity())
        binding.recyclerView.layoutManager = GridLayoutManager(context, 4)
        binding.recyclerView.adapter = adapter
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
    }

    override fun initData() {
        viewModel.squareData.observe(this, ChangeObserver(this, 19))
        viewModel.apiErrorEvent.observe(this, DispatchObserver(this, 23))
        viewModel.topBanners.observe(this, SwitchingObserver(this, 25))
        viewModel.uiState.observe(this) { if (!it.loading) setLoadingVisible(false) }
    }

    override fun lazyLoad() {
        setLoadingVisible(true)
        viewModel.getData(page, parentId)
        viewModel.getBannerTop()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        viewModel.getData(page, parentId)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        viewModel.getData(page, parentId)
    }
}
