/*
 * Shows one tab of a short-video feed as a paged RecyclerView with a header view, pull-to-refresh
 * and load-more. lazyLoad and onRefresh ask the view model for banners, and the banner result
 * calls getData. getData builds the layout and adapter on first use and requests a page of videos;
 * the videoPage result then fills or extends the adapter. pageNum, categoryId, thirdCategoryId and
 * adapter are shared state that pick the request and decide whether a page replaces or extends the
 * list. EventBus posts scroll idle state and delivers item updates and scroll-to-top requests
 * between initView's register and onDestroy's unregister.
 */
package com.obnelix.module_shortvideo.video.main

import com.obnelix.lib_common.netLaunch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obnelix.lib_common.base.BaseFragment
import com.obnelix.lib_common.entity.BannerBean
import com.obnelix.lib_common.entity.RefreshVideoEvent
import com.obnelix.lib_common.entity.ShortVideoItem
import com.obnelix.lib_common.repository.getMineRepository
import com.obnelix.lib_common.launchRequest
import com.obnelix.lib_common.loadImage
import com.obnelix.lib_common.onClick
import com.obnelix.lib_common.bannerClick
import com.obnelix.lib_common.runDelayed
import com.obnelix.lib_common.setScaledLayout
import com.obnelix.lib_utils.event.ScrollVideoEvent
import com.obnelix.lib_utils.event.ShowHideProxyEvent
import com.obnelix.module_shortvideo.R
import com.obnelix.module_shortvideo.adapter.TypeBigTopicAdapter
import com.obnelix.module_shortvideo.adapter.TypeH5TopicAdapter
import com.obnelix.module_shortvideo.databinding.FragmentSearchVideoListItemBinding
import com.obnelix.module_shortvideo.video.item.VideoListItemViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout

class VideoMainListItemFragment : BaseFragment<VideoListItemViewModel, FragmentSearchVideoListItemBinding>(),
    OnRefreshLoadMoreListener {

    /**
     * Argument key under which the caller passes categoryId.
     */
    private val argKey = "param1"

    /**
     * Stays 0 until the repository's first label supplies a layout; 10 selects a single-column
     * list, any other value selects a two-column grid.
     */
    private var layoutType: Int = 0

    /**
     * Set in initView and read later by the bottom banner observer and by getData when it builds
     * the adapter.
     */
    lateinit var headBanner: View
    /**
     * Stays null until getData builds it, so a null check marks the one-time setup and makes
     * observers skip their work.
     */
    var adapter: BaseQuickAdapter<ShortVideoItem, BaseViewHolder>? = null

    // 默认是0
    var page = 0

    /**
     * An empty categoryId selects the feed sorted by publish time; a non-empty one selects a
     * repository-defined category.
     */
    var categoryId: String = ""

    /**
     * One-based page counter: page 1 replaces the list and any higher page is appended.
     */
    var pageNum = 1

    val bannerList = ArrayList<BannerBean>()

    /** Ads put after each full page, taken in turn. */
    val adList = ArrayList<BannerBean>()
    var adIndex = 0

    /**
     * Replaces adList's contents rather than appending to them.
     */
    fun showBannerAd(list: List<BannerBean>) {
        adList.clear()
        adList.addAll(list)
    }

    /**
     * Only shows the loading view; neither msg nor cancelable is used.
     */
    fun showLoading(msg: String, cancelable: Boolean) = setLoadingVisible(true)

    fun dismissLoading() = setLoadingVisible(false)

    private var firstVisiblePosition: Int = 0

    /**
     * Empty until the repository returns a label; once set, getData skips the repository lookup.
     */
    var thirdCategoryId = ""

    override fun initListener() {

    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_search_video_list_item
    }

    /**
     * Binds ui state, errors, banners and video pages to the list and the refresh layout, and
     * makes this fragment the refresh and load-more listener.
     */
    override fun startObserve() {
        viewModel.uiState.observe(this, Observer {
            it.showLoading?.let { loading ->
                if (loading) {
                    showLoading("", false)
                } else {
                    dismissLoading()
                }
            }
            // Any non-null value installs the empty view, whether it is true or false.
            it.showEmpty?.let { _ ->
                val emptyView = emptyViews
                adapter?.apply {
                    setEmptyView(emptyView)
                }
            }
            it.isRefresh?.let { isRefresh ->
                binding.refreshLayout.finishRefresh(isRefresh)
            }
            it.isLoadMore?.let { isLoadMore ->
                if (isLoadMore) {
                    // A true value ends load-more in the no-more-data state; false ends it
                    // normally.
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    binding.refreshLayout.finishLoadMore()
                }
            }
        })
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
        viewModel.apply {
            apiErrorEvent.observe(
                this@VideoMainListItemFragment,
                Observer {
                    // Ends both spinners so that a failed request does not leave refresh or
                    // load-more running.
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                })

            bannerList.observe(this@VideoMainListItemFragment, Observer { data ->
                binding.refreshLayout.finishRefresh()

                // Calling getData here is what turns a banner result from lazyLoad or onRefresh
                // into a video-list request.
                getData()

                binding.refreshLayout.finishLoadMore()

                data.data?.let {
                    this@VideoMainListItemFragment.bannerList.addAll(it)
                }
            })
            // 在头部广告位展示第一条底部广告
            bottomBannerList.observe(this@VideoMainListItemFragment, Observer { list ->
                val ll = headBanner.findViewById<LinearLayout>(R.id.ll_ad)
                // Only the first entry is shown and clicked; with an empty list the ad views are
                // left as they are.
                if (list.size > 0) {
                    ll.onClick {
                        // The click is dropped when the fragment is not attached to an activity.
                        activity?.let { bannerClick(it, list[0]) }
                    }
                    ll.visibility = View.VISIBLE
                    setScaledLayout(ll, 0, 0, 0, 0, 0, 4)
                    val ivAd = headBanner.findViewById<ImageView>(R.id.img_ad)
                    val ivClose = headBanner.findViewById<ImageView>(R.id.img_close)
                    ivClose.onClick {
                        // Hides the row only until the next emission with entries makes it visible
                        // again.
                        ll.visibility = View.GONE
                    }
                    val tvAd = headBanner.findViewById<TextView>(R.id.tv_ad)
                    ivAd.loadImage(list[0].bannerImageUrl)
                    tvAd.text = list[0].bannerName
                }
            })
            videoPage.observe(this@VideoMainListItemFragment, Observer { data ->
                binding.refreshLayout.finishRefresh()
                setLoadingVisible(false)
                adapter?.apply {
                    // After onRefresh resets pageNum to 1 the page replaces the list; load-more
                    // pages are appended.
                    if (pageNum == 1) {
                        setList(data.listData.toMutableList())
                    } else {
                        addData(data.listData.toMutableList())
                    }
                    // Load-more stays open while pageNum is below data.requestPageNum; for example
                    // pageNum 2 with requestPageNum 5 keeps it open, and pageNum 5 ends it with no
                    // more data.
                    if (pageNum < data.requestPageNum) {
                        binding.refreshLayout.finishLoadMore()
                    } else {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }

            })
            // The top banner is put at position 1, just after the first item (first when the list is empty), and only on the
            // first page. Several banners become one item with FType 4, a single banner one with
            // FType 8.
            topBannerList.observe(this@VideoMainListItemFragment, Observer { data ->
                if (data.data != null && data.data?.isNotEmpty() == true && pageNum == 1) {
                    // The elvis binds tighter than the comparison, so a null list counts as size
                    // 0.
                    if (data.data?.size ?: 0 > 1) {
                        val banner = ShortVideoItem()
                        banner.typeType = 3
                        banner.FType = 4
                        // Layout 10 is the single-column list, so the banner is marked FIsVert 0
                        // there and 1 in the grid.
                        if (layoutType == 10) {
                            banner.FIsVert = 0
                        } else {
                            banner.FIsVert = 1
                        }
                        banner.bannerList.addAll(data.data as Collection<BannerBean>)
                        // minOf gives index 0 for an empty list and 1 otherwise, so with 20 videos
                        // the banner becomes the second item.
                        adapter?.let { it.addData(minOf(1, it.data.size), banner) }
                    } else if (data.data?.size ?: 0 == 1){
                        val banner = ShortVideoItem()
                        banner.typeType = 3
                        banner.FType = 8
                        if (layoutType == 10) {
                            banner.FIsVert = 0
                        } else {
                            banner.FIsVert = 1
                        }
                        banner.bannerList.addAll(data.data as Collection<BannerBean>)
                        adapter?.let { it.addData(minOf(1, it.data.size), banner) }
                    }
                }
            })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initView, so events stop reaching a destroyed fragment.
        EventBus.getDefault().unregister(this)
    }

    override fun initView() {
        // Registering requires the @Subscribe methods refreshVideo and toTop declared below.
        EventBus.getDefault().register(this)
        arguments?.let {
            categoryId = it.getString(argKey).toString()
        }

        binding.apply {
            recyclerView.setHasFixedSize(true)
            // The head view is inflated with no parent and becomes the list adapter's header. The
            // bottom banner observer looks up its ad views later, so it has to exist before that
            // observer fires.
            headBanner = LayoutInflater.from(context)
                .inflate(R.layout.layout_banner_head_topic, null)
            // Keeps up to 200 off-screen item views attached instead of rebinding them.
            recyclerView.setItemViewCacheSize(200)
            recyclerView.isDrawingCacheEnabled = true
            recyclerView.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
        }
    }

    /**
     * Both requests run in parallel; the list itself is requested only once the banner result
     * arrives in the bannerList observer.
     */
    override fun lazyLoad() {
        setLoadingVisible(true)
        viewModel.getVideoBottomBanner()
        viewModel.getBanner("movie_list")
    }

    /**
     * Advances pageNum before getData, so the videoPage observer sees a page above 1 and appends.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        pageNum++
        page++
        getData()
    }


    /**
     * Resetting pageNum to 1 before the banner request makes the page that follows replace the
     * list.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // 刷新
        pageNum = 1
        page = 0
        viewModel.getBanner("movie_list")
    }


    /**
     * Public entry that runs the same staged load as the banner observer.
     */
    fun loadVideoList() = getData()

    /**
     * Loading runs in stages. With no categoryId, the first call also builds a two-column grid and
     * asks for the top banner; every call fetches the list sorted by publish time. With a
     * categoryId, the first label from the repository fixes thirdCategoryId and the layout, and
     * every call fetches that category's list.
     */
    private fun getData() {
        if (TextUtils.isEmpty(categoryId)) {
            // The grid, scroll listener, header and top banner request are set up only on this
            // first call; later calls only fetch pages.
            if (adapter == null) {
                val manager = GridLayoutManager(context, 2)
                binding.recyclerView.layoutManager = manager
                binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        // A new state of 0 is RecyclerView's idle state, so the event carries true
                        // when scrolling stops and false while it moves.
                        EventBus.getDefault().post(ShowHideProxyEvent(newState == 0))
                        // Saved for toTop, which uses it to decide whether to jump before smooth
                        // scrolling.
                        firstVisiblePosition = manager.findFirstVisibleItemPosition()
                    }
                })
                adapter = TypeH5TopicAdapter(activity)
                // Keeps the header banner on screen when the adapter shows its empty view.
                adapter?.headerWithEmptyEnable = true
                adapter?.addHeaderView(headBanner)
                binding.recyclerView.adapter = adapter
                viewModel.getBannerTop()
                viewModel.getVideoList(pageNum, orderType = "SORT_PUBLISH")
            } else {
                viewModel.getVideoList(pageNum, orderType = "SORT_PUBLISH")
            }
        } else if (TextUtils.isEmpty(thirdCategoryId)) {
            netLaunch {
                // Asks for the child labels of categoryId with type 3; only the first label is
                // used.
                val list2 = getMineRepository().mediaListAllByParentId(3, categoryId)
                if (list2.size > 0) {
                    thirdCategoryId = list2[0].thirdCategoryId
                    layoutType = list2[0].layout
                    // The layout, adapter and first page request run inside this block, while the
                    // top banner request below is issued straight away.
                    runDelayed {
                        if (layoutType == 10) {
                            val manager = LinearLayoutManager(context)
                            binding.recyclerView.layoutManager = manager
                            binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                                    super.onScrollStateChanged(recyclerView, newState)
                                    EventBus.getDefault().post(ShowHideProxyEvent(newState == 0))
                                    firstVisiblePosition = manager.findFirstVisibleItemPosition()
                                }
                            })
                            adapter = TypeBigTopicAdapter(activity)
                        } else {
                            val manager = GridLayoutManager(context, 2)
                            binding.recyclerView.layoutManager = manager
                            binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                                    super.onScrollStateChanged(recyclerView, newState)
                                    EventBus.getDefault().post(ShowHideProxyEvent(newState == 0))
                                    firstVisiblePosition = manager.findFirstVisibleItemPosition()
                                }
                            })
                            adapter = TypeH5TopicAdapter(activity)
                        }
                        adapter?.headerWithEmptyEnable = true
                        adapter?.addHeaderView(headBanner)
                        binding.recyclerView.adapter = adapter
                        viewModel.getVideoList(pageNum, thirdCategoryId, orderType = "SORT_NEW")
                    }
                    viewModel.getBannerTop()
                } else {
                    // With no labels, thirdCategoryId stays empty, so the next getData call
                    // queries the repository again.
                    runDelayed {
                        adapter?.setEmptyView(emptyViews)
                        setLoadingVisible(false)
                        binding.refreshLayout.finishRefresh()
                        binding.refreshLayout.finishLoadMore()
                    }
                }
            }
        } else {
            // Once a label is known, every later call only fetches the next page of that category.
            viewModel.getVideoList(pageNum, thirdCategoryId, orderType = "SORT_NEW")
        }
    }

    @Subscribe
    fun refreshVideo(data: RefreshVideoEvent) {
        // Without an adapter there is no list to update.
        val adapter = adapter ?: return
        var index: Int? = null
        // Linear search by mediaId; only the first match is replaced, and nothing happens when no
        // item matches.
        for (i in adapter.data.indices) {
            if (adapter.data[i].mediaId == data.data.mediaId) {
                index = i
                break
            }
        }
        if (index != null) {
            adapter.data[index] = data.data
            // Rebinds the whole list, not just the changed row.
            adapter.notifyDataSetChanged()
        }
    }

    @Subscribe
    fun toTop(data: ScrollVideoEvent) {
        // Only the fragment whose categoryId matches the event's name scrolls.
        if (data.name == categoryId) {
            if (firstVisiblePosition > 10) {
                // Jumping to 10 first keeps the smooth scroll short; from position 150 it jumps to
                // 10 and then animates to 0.
                binding.recyclerView.scrollToPosition(10)
            }
            binding.recyclerView.smoothScrollToPosition(0)
        }
    }

    companion object {

        const val DEFAULT_VALUE = 0
    }
}
