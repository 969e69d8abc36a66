/*
 * Shows a category's short-video feed as a bottom list whose header banner holds a top list, with
 * the data fetched through repositories and the view model. On lazy load the fragment shows
 * loading, calls getData and requests the top banners, and the view model's results reach the UI
 * through the observers registered in initData. getData takes two paths. While thirdCategoryId is
 * empty, it fetches a dynamic list and the parent's media list, builds the header and bottom
 * adapters, and stores the first media entry's thirdCategoryId. Once that id is set, later calls
 * only ask the view model for a recommend page. headBanner is assigned only in initView when
 * arguments exist, and the first path reads it.
 */
package com.sf.module_navigation

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obnelix.lib_common.base.BaseFragment
import com.obnelix.lib_common.runDelayed
import com.obnelix.lib_common.entity.ShortVideoItem
import com.obnelix.lib_common.manager.launchRequest
import com.obnelix.lib_common.repository.mineRepository
import com.obnelix.lib_common.repository.squareRepository
import com.obnelix.module_mine.mine.ObserverDispatcher2
import com.obnelix.module_mine.question.SwitchingObserver2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norbenix.linfder.ErrorAndScanObserver
import com.norbenix.linfder.MultiStateObserver
import com.sf.module_navigation.adapter.NavBottomAdapter
import com.sf.module_navigation.adapter.NavigationAdapter
import com.sf.module_navigation.adapter.NavigationType2Adapter
import com.sf.module_navigation.databinding.FragmentNavigationItemType2Binding
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout

class NavigationItemType2Fragment : BaseFragment<NavigationViewModel, FragmentNavigationItemType2Binding>(), OnRefreshLoadMoreListener {

    companion object {
        const val INITIAL_INDEX = 0
    }

    private val argKey1: String = "param1"
    private val argKey2: String = "param2"
    /**
     * Filled from the argKey1 argument. A missing key gives a null string, and toString turns it
     * into the literal text "null".
     */
    private var parentId: String = ""
    /**
     * An empty value selects getData's fetch-and-build path. A non-empty value selects the direct
     * loadRecommend path.
     */
    var thirdCategoryId = ""

    lateinit var headBanner: View
    /**
     * The header list's adapter. It is replaced each time the first path runs.
     */
    var adapter: BaseQuickAdapter<ShortVideoItem, BaseViewHolder>? =null
    var bottomAdapter: NavBottomAdapter? = null
    /**
     * Reset to 1 on refresh and incremented on load more. Only the loadRecommend calls use it.
     */
    var page = 1
    var pageSize = 1000

    override fun getLayoutResId() = layoutResId

    @get:JvmName("layoutResIdValue")
    val layoutResId: Int
        get() = R.layout.fragment_navigation_item_type2

    override fun initData() {
        // Each LiveData is observed with this fragment as lifecycle owner, so the observers stop
        // when the fragment is destroyed.
        viewModel.uiState.observe(this, MultiStateObserver(this, 3))
        viewModel.apiErrorEvent.observe(this, SwitchingObserver2(this, 24))
        viewModel.topBanners.observe(this, ObserverDispatcher2(this, 27))
        viewModel.squareData.observe(this, ErrorAndScanObserver(this, 3))
    }



    override fun initListener() {

    }

    override fun initView() {
        arguments?.let {
            val layoutInflater = LayoutInflater.from(context)
            headBanner = layoutInflater.inflate(
                R.layout.layout_banner_head_navigation, null
            )
            parentId = it.getString(argKey1).toString()
            it.getInt(argKey2)
            // Only the load-more listener is registered here.
            binding.refreshLayout.setOnLoadMoreListener(this)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // A refresh restarts paging at page 1 before fetching again.
        page = 1
        getData()
    }

    override fun lazyLoad() {
        setLoadingVisible(true)
        getData()
        viewModel.getBannerTop()
    }

    fun getData() {
        if (TextUtils.isEmpty(thirdCategoryId)) {
            launchRequest {
                // The dynamic list request always passes 1 and pageSize, whatever page is. The
                // result is kept in dataList so the later UI block can read it.
                dataList = squareRepository.getDynamicList(null,
                    6, 1, pageSize, null, "RECOMMEND",
                    "SORT_NEW").dataList

                val mediaListAllByParentId = mineRepository.mediaListAllByParentId(3, parentId)
                if (mediaListAllByParentId.isNotEmpty()) {
                    runDelayed {
                        headBanner.findViewById<RecyclerView>(R.id.rv_top)
                            .apply {
                                // Layout 10 is shown as a vertical list, any other as a four-column grid
                                this@NavigationItemType2Fragment.adapter = if (mediaListAllByParentId[0].layout == 10) {
                                    // In the vertical list layout, the sides get 16dp of padding
                                    // and the top gets 8dp.
                                    val marginH =
                                        requireContext().resources.getDimensionPixelOffset(com.obnelix.lib_jzvideo.R.dimen.dp_16)
                                    setPadding(
                                        marginH,
                                        requireContext().resources.getDimensionPixelOffset(com.obnelix.lib_jzvideo.R.dimen.dp_8),
                                        marginH,
                                        0
                                    )
                                    layoutManager = LinearLayoutManager(this@NavigationItemType2Fragment.context)
                                    NavigationType2Adapter()
                                } else {
                                    // In the grid layout, the sides get 4dp of padding and the top
                                    // gets none.
                                    val marginH =
                                        requireContext().resources.getDimensionPixelOffset(com.obnelix.lib_jzvideo.R.dimen.dp_4)
                                    setPadding(
                                        marginH,
                                        0,
                                        marginH,
                                        0
                                    )
                                    layoutManager = GridLayoutManager(this@NavigationItemType2Fragment.context, 4)
                                    NavigationAdapter(requireActivity())
                                }
                                // Here adapter means the RecyclerView's own property, which takes
                                // the fragment's freshly built header adapter.
                                this.adapter = this@NavigationItemType2Fragment.adapter
                                this@NavigationItemType2Fragment.adapter?.setList(dataList)
                            }

                        // A new bottom adapter is built on each pass, and the header is attached
                        // to it.
                        bottomAdapter = NavBottomAdapter(requireActivity())
                        binding.recyclerView.adapter = bottomAdapter

                        bottomAdapter?.addHeaderView(headBanner)
                        // Storing the id switches later getData calls to the direct path. For
                        // example, a load more then calls loadRecommend with page 2.
                        thirdCategoryId = mediaListAllByParentId[0].thirdCategoryId
                        viewModel.loadRecommend(page, thirdCategoryId, pageSize = pageSize, sortTab = "SORT_NEW")
                    }
                } else {
                    runDelayed {
                        // An existing bottom adapter is reused, and one is created only when none
                        // exists yet.
                        if (bottomAdapter == null) bottomAdapter = NavBottomAdapter(requireActivity())
                        binding.recyclerView.adapter = bottomAdapter
                        bottomAdapter?.setEmptyView(emptyViews)
                        // Loading is hidden here because no recommend request follows on this
                        // path.
                        setLoadingVisible(false)
                    }
                }
            }
        } else {
            viewModel.loadRecommend(page, thirdCategoryId, pageSize = pageSize, sortTab = "SORT_NEW")
        }
    }
    /**
     * Set inside the request block and read later in the runDelayed block.
     */
    private var dataList: List<ShortVideoItem>? = null

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // For example, page goes from 1 to 2. If thirdCategoryId is still empty, getData runs the
        // first path again, which does not use page.
        page += 1
        getData()
    }

}
