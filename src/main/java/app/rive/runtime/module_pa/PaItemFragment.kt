/*
 * Shows a paged two-column grid of short-video items with an optional banner header, fed by
 * pull-to-refresh, load-more and search events. initListener shows the loading view and requests
 * the first page and the banners. getData picks the request from the "id" argument, and results
 * come back through viewModel.videoList, which submits the page and rebuilds the banner header.
 * The page field is shared by every path: refresh and search reset it to 1, load-more raises it,
 * and the result handler reads it. EventBus registration in initView is undone in onDestroy.
 */
package app.rive.runtime.module_pa

import com.obnelix.lib_common.netLaunch
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.rive.runtime.module_pa.adapter.PaAdapter
import app.ai.teldevo.MultiObserver
import app.rive.runtime.module_pa.databinding.FragmentPaItemBinding
import com.blankj.utilcode.util.SPUtils
import com.obnelix.lib_common.base.BaseFragment
import com.obnelix.lib_common.entity.BannerBean
import com.obnelix.lib_common.enums.MediaType
import com.obnelix.lib_common.launchRequest
import com.obnelix.lib_common.loadImage
import com.obnelix.lib_common.repository.mineRepository
import com.obnelix.lib_common.runDelayed
import com.obnelix.lib_common.submitList
import com.obnelix.lib_common.entity.ShortVideoItem
import com.obnelix.lib_http.PageData
import com.obnelix.lib_utils.event.PaItemScrollTopEvent
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout

class PaItemFragment : BaseFragment<PaViewModel, FragmentPaItemBinding>(), OnRefreshLoadMoreListener {
    lateinit var adapter: PaAdapter
    /**
     * Updated only when the scroll state changes, so it holds the first visible adapter position
     * from the last scroll and is read by scrollTo.
     */
    private var firstVisiblePosition = 0
    var banners = arrayListOf<BannerBean>()
    private lateinit var gridLayoutManager: GridLayoutManager
    /**
     * Stays empty until the first category lookup succeeds. After that, every request reuses it
     * and skips the lookup.
     */
    private var categoryId = ""
    /**
     * One-based page number. A failed request leaves it at the value it was given before the
     * request.
     */
    var page = 1
    /**
     * Replaced in initView by the "mediaType" argument, with a default of 4 whenever arguments
     * exist.
     */
    private var mediaType: Int? = MediaType.NUDE.code
    /**
     * Filters from the last search event, reused by load-more so that later pages of a search keep
     * the same filters.
     */
    private var searchMap: List<String>? = null
    override fun getLayoutResId(): Int = R.layout.fragment_pa_item
    lateinit var bannerHeadView: View
    val headBanner get() = bannerHeadView
    fun lazyLoadCount(): View = getEmptyViews()
    override fun initData() {
        // On an API error, both refresh indicators are stopped and the empty view is shown, so the
        // list never stays in a loading state.
        viewModel.apiErrorEvent.observe(this, Observer {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            setLoadingVisible(false)
            adapter.setEmptyView(emptyViews)
        })
        viewModel.apiErrorEvent.observe(this, MultiObserver(this, 11))
        viewModel.videoList.observe(this, Observer { state ->
            handleResultState(state) {
                // An empty page marks the footer as having no more data, so load-more stops
                // firing. A non-empty page only ends the current load.
                if (state.item.getFormatList().isEmpty()) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    binding.refreshLayout.finishLoadMore()
                }
                // If an empty later page comes back while items are already shown, those items stay and
                // the empty view is set. Otherwise setList replaces the contents with this page.
                if (state.item.getFormatList().isEmpty() && adapter.data.isNotEmpty() && page > 1) {
                    setLoadingVisible(false)
                    adapter.setEmptyView(emptyViews)
                } else {
                    adapter.submitList(state.item, page)
                }
                // The banner is allowed when this fragment's "index" argument is 0, or when the
                // activity is missing or finishing. For example, index 2 in a running activity
                // gives false.
                val canLoadBanner = !isUsableActivity || arguments?.getInt("index", 0) == 0

                if (adapter.data.isNotEmpty() && canLoadBanner) {
                    // The header is rebuilt only when none exists or on page 1, so load-more pages
                    // keep the running banner. Removing first stops addHeaderView from stacking a
                    // second header.
                    if (adapter.headerLayout == null || page == 1) {
                        adapter.removeAllHeaderView()
                        if (banners.isNotEmpty()) {
                            startBanner()
                        } else {
                            Log.d("TAG", "getVideoList: 构建为空")
                        }
                    }
                } else if (adapter.hasHeaderLayout() && !canLoadBanner) {
                    adapter.removeAllHeaderView()
                    Log.d("TAG", "getVideoList: ${adapter.headerLayout}")
                }

            }
        })
        // A true status restarts from page 1 with no search filters, because getData is called
        // without arguments.
        viewModel.appointmentStatus.observe(this, Observer { isSearch ->
            if (isSearch) {
                page = 1
                getData()
            }
        })
        // Covers banners that arrive after the list is filled. If the list is still empty, the
        // videoList observer adds the header later from the stored banners.
        viewModel.banners.observe(this, Observer { data ->
            banners = ArrayList(data)
            if (adapter.data.isNotEmpty() && banners.isNotEmpty() && (!isUsableActivity || arguments?.getInt("index", 0) == 0)) {
                adapter.removeAllHeaderView()
                startBanner()
                adapter.notifyItemChanged(0)
            }

        })
    }

    /** Puts the banner header on the list and starts it with the current banners. */
    private fun startBanner() {
        // Callers remove existing headers first. The banner loops every 4000 ms over the current
        // banners list.
        adapter.addHeaderView(bannerHeadView)
        bannerHeadView.findViewById<Banner<BannerBean, BannerImageAdapter<BannerBean>>>(R.id.banner_pa)
            .setAdapter(object : BannerImageAdapter<BannerBean>(banners) {
                override fun onBindView(
                    holder: BannerImageHolder,
                    data: BannerBean,
                    position: Int,
                    size: Int
                ) {
                    holder.imageView.loadImage(data.bannerImageUrl)
                }
            }).setIntercept(true)
            .setLoopTime(4000).start()
    }

    /**
     * With no "id" argument, the follow list is loaded with a page size taken from the
     * "shortVideoLength" preference (default 10), and searchItem is not used. Otherwise a category
     * is resolved first.
     */
    private fun getData(searchItem: List<String>? = null) {
        val id = arguments?.getString("id", "")
        if (TextUtils.isEmpty(id)) {
            viewModel.followList(
                pageNum = page,
                pageSize = SPUtils.getInstance()
                    .getInt("shortVideoLength", 10),
                actorTypeId = 4,
            )
        } else {
            if (TextUtils.isEmpty(categoryId)) {
                // Runs the category lookup in a coroutine and caches the first category's
                // thirdCategoryId. With no categories the empty view is shown and categoryId stays
                // empty, so the next call repeats the lookup.
                netLaunch {
                    // 根据父类id获取label列表，拿到获取id，再获取视频列表
                    mineRepository.mediaListAllByParentId(3, id!!).let { categories ->
                        if (categories.size > 0) {
                            categoryId = categories[0].thirdCategoryId
                            viewModel.getVideoList(
                                categoryId = categoryId,
                                mediaType = mediaType,
                                pageNum = page,
                                sort = "SORT_NEW",
                                map = searchItem
                            )
                        } else {
                            runDelayed(action = {
                                adapter.setEmptyView(emptyViews)
                                setLoadingVisible(false)
                                binding.refreshLayout.finishRefresh()
                                binding.refreshLayout.finishLoadMore()
                            })
                        }
                    }
                }
            } else {
                viewModel.getVideoList(
                    categoryId = categoryId,
                    mediaType = mediaType,
                    pageNum = page,
                    sort = "SORT_NEW",
                    map = searchItem
                )
            }
        }
    }

    override fun initView() {
        EventBus.getDefault().register(this)
        // Inflated without a parent so that it can later be attached as the adapter's header.
        bannerHeadView = LayoutInflater.from(context).inflate(R.layout.layout_banner_head_pa, null)
        arguments?.let { mediaType = it.getInt("mediaType", 4) }
        gridLayoutManager = GridLayoutManager(requireContext(), 2)
        binding.recyclerView.layoutManager = gridLayoutManager
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                firstVisiblePosition = gridLayoutManager.findFirstVisibleItemPosition()
            }
        })
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
        adapter = PaAdapter()
        binding.recyclerView.adapter = adapter
        // Keeps the banner header visible while the empty view is shown.
        adapter.headerWithEmptyEnable = true
    }

    /**
     * Left empty; loading starts from initListener.
     */
    override fun lazyLoad() {

    }

    override fun initListener() {
        setLoadingVisible(true)
        getData()
        viewModel.getBanner("nakead")
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page += 1
        getData(searchMap)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        searchMap = null
        page = 1
        getData()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Only the fragment whose "index" matches the event reacts. From far down it first jumps to
     * position 8, so the smooth scroll covers at most eight positions. For example, first visible
     * 40 jumps to 8 and then glides to 0.
     */
    @Subscribe
    fun scrollTo(data: PaItemScrollTopEvent) {
        val index = arguments?.getInt("index", 0)
        if (index == data.index) {
            if (firstVisiblePosition > 8) {
                binding.recyclerView.scrollToPosition(8)
            }
            binding.recyclerView.smoothScrollToPosition(0)
        }
    }

    /**
     * Hides loading and ends the refresh before running block, whatever the page contains.
     */
    private fun handleResultState(state: PageData<ShortVideoItem>, block: () -> Unit) {
        setLoadingVisible(false)
        binding.refreshLayout.finishRefresh()
        block()
    }

    /**
     * Returns the same PageData object unchanged.
     */
    private val PageData<ShortVideoItem>.item get() = this

    private fun PageData<ShortVideoItem>.getFormatList() = dataList

    /**
     * True only when an activity is attached and not finishing. A detached fragment gives false.
     */
    private val isUsableActivity get() = activity?.isFinishing == false

    /**
     * Unlike scrollTo, this has no index check, so every registered instance reloads with the
     * search filters.
     */
    @Subscribe
    fun searchPa(data: SearchPaEvent) {
        // The search map is kept for later load-more calls. A refresh clears it.
        searchMap = data.map
        page = 1
        getData(data.map)
    }
}
