/*
 * Shows a paged comic list that can mix banner rows in with comics. lazyLoad asks for banners
 * first. Each bannerData emission replaces items and calls loadData, which sends listComics with
 * the current page, search key, category and sort. Pull-to-refresh sets page to 1 and load-more
 * adds one, both through loadData, while the sort buttons change sortType and start a refresh.
 * updateComicList hands comicList to the recycler and toggles the empty view.
 */
package app.a.module_comic.fragment

import android.os.Bundle
import app.a.module_comic.databinding.FragmentComicListBinding
import app.ai.teldevo.MultiObserver
import app.ai.teldevo.ObserverDispatcher2
import app.ai.teldevo.ObserverDispatcher3
import app.feature.module_comic.ComicViewModel
import app.feature.module_comic.R
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.obnelix.lib_common.base.BaseFragment
import com.obnelix.lib_common.bannerClick
import com.obnelix.lib_common.entity.BannerBean
import com.obnelix.lib_common.entity.ComicResponse
import com.obnelix.lib_common.enums.MediaType
import com.obnelix.lib_common.navigate
import com.obnelix.lib_common.loadImage
import com.obnelix.lib_common.onClick
import com.obnelix.lib_resource.R as LibR
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * 漫画列表：type 0 按关键词搜索，其余按分类和排序；每隔若干条插入一条广告
 */
class ComicListFragment : BaseFragment<ComicViewModel, FragmentComicListBinding>(),
    OnRefreshLoadMoreListener {

    companion object {
        fun newInstance(
            searchKey: String, id: String, third: String,
            mediaType: Int = MediaType.COMIC.code, type: Int = 1
        ) = ComicListFragment().apply {
            arguments = Bundle().apply {
                putString("searchKey", searchKey)
                putString("id", id)
                putString("third", third)
                putInt("mediaType", mediaType)
                putInt("type", type)
            }
        }
    }

    var page = 1
    var listOffset = 0
    var index = 0
    /**
     * Holds the latest banners; each bannerData emission clears and refills it before the comic
     * list is requested.
     */
    val items = arrayListOf<BannerBean>()
    val adList = arrayListOf<BannerBean>()
    var adInsertCount = 0
    var adIndex = 0
    /**
     * setup registers only ComicResponse.Comic, so every row placed here must be one, banner rows
     * included.
     */
    val comicList = arrayListOf<Any>()
    private var searchKey = ""
    private var categoryId = ""
    private var sortType = "SORT_NEW"

    override fun getLayoutResId() = R.layout.fragment_comic_list

    override fun initView() {
        searchKey = arguments?.getString("searchKey").orEmpty()
        // The third-level id wins when present and not empty; otherwise id is used. Example: third
        // "" with id "12" gives "12", while third "34" gives "34".
        categoryId = arguments?.getString("third").orEmpty().ifEmpty { arguments?.getString("id").orEmpty() }
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(this)
        mBinding.rv.linear().setup {
            addType<ComicResponse.Comic> {
                // A comic carrying a bannerBean renders as a banner row and any other as a comic
                // cell, so banners travel in the list as Comic objects.
                if (bannerBean == null) R.layout.item_cmoic_comic_layout else R.layout.item_banner_686_180
            }
            onBind {
                if (itemViewType == R.layout.item_banner_686_180) {
                    findView<android.widget.ImageView>(R.id.banner)
                        .loadImage(getModel<ComicResponse.Comic>().bannerBean?.bannerImageUrl)
                }
                itemView.onClick {
                    val comic = getModel<ComicResponse.Comic>()
                    val bean = comic.bannerBean
                    // A banner click needs the host activity and does nothing once the fragment is
                    // detached; a comic click opens ComicActivity with the comic's mediaId.
                    if (bean != null) activity?.let { bannerClick(it, bean) }
                    else navigate("/comic/ComicActivity") { putString("id", comic.mediaId) }
                }
            }
        }
        mBinding.newLayout.onClick { sort("SORT_PUBLISH") }
        mBinding.watchNumLayout.onClick { sort("SORT_VIEW") }
        mBinding.likeNumLayout.onClick { sort("SORT_FAVOR") }
        mBinding.imgReset.onClick { sort("SORT_NEW") }
    }

    override fun initData() {
        viewModel.uiState.observe(this, ObserverDispatcher3(this, 8))
        viewModel.apiErrorEvent.observe(this, MultiObserver(this, 8))
        viewModel.comicPage.observe(this, ObserverDispatcher2(this, 9))
        // Banners gate the list: the first listComics call is made here, after banners arrive, not
        // from lazyLoad directly.
        viewModel.bannerData.observe(this) {
            items.clear()
            items.addAll(it)
            loadData()
        }
    }

    override fun lazyLoad() {
        setLoadingVisible(true)
        // The banner slot depends on whether this is a search result list or a category list.
        viewModel.getBanner(if (searchKey.isEmpty()) "comic_list" else "search_result")
    }

    /** 列表加上已插入的广告 */
    fun updateComicList() {
        mBinding.rv.models = comicList
        mBinding.emptyView.visibility = if (comicList.isEmpty()) android.view.View.VISIBLE else android.view.View.GONE
    }

    private fun sort(type: String) {
        sortType = type
        // All three arrows go back to normal before the chosen one is highlighted, so at most one
        // is lit; SORT_NEW, sent by the reset icon, lights none.
        mBinding.imgLikeDown.setImageResource(LibR.drawable.ic_triangle_normal_down)
        mBinding.imgWatchDown.setImageResource(LibR.drawable.ic_triangle_normal_down)
        mBinding.imgNewDown.setImageResource(LibR.drawable.ic_triangle_normal_down)
        when (type) {
            "SORT_FAVOR" -> mBinding.imgLikeDown.setImageResource(LibR.drawable.ic_triangle_theme_down)
            "SORT_VIEW" -> mBinding.imgWatchDown.setImageResource(LibR.drawable.ic_triangle_theme_down)
            "SORT_PUBLISH" -> mBinding.imgNewDown.setImageResource(LibR.drawable.ic_triangle_theme_down)
        }
        // autoRefresh ends in onRefresh, which sets page to 1 so the new sort starts from the
        // first page.
        mBinding.refreshLayout.autoRefresh()
    }

    private fun loadData() {
        // A first page restarts the list, so the running offset and index go back to 0; later
        // pages keep them.
        if (page == 1) {
            listOffset = 0
            index = 0
        }
        viewModel.listComics(page, searchKey, categoryId, sortType)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        loadData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        loadData()
    }
}
