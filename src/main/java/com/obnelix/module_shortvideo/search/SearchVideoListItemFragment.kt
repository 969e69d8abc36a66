/*
 * Shows a paged two-column grid of video items, with the source chosen by the "param2" argument: 0
 * runs a keyword search, and 1, 2 and 3 request favor, view and buy record lists. pageNum is
 * shared state: refresh sets it to 1, load-more raises it, and a failed load-more lowers it again.
 * The videoPage observer reads pageNum to decide whether to replace or append the list. EventBus
 * registration in initView is paired with unregistering in onDestroy, and the two subscribers
 * scroll to the top or remove an item after a favorite action.
 */
package com.obnelix.module_shortvideo.search

import com.obnelix.lib_common.navigate
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.obnelix.lib_common.bannerClick
import com.obnelix.lib_common.base.BaseFragment
import com.obnelix.lib_common.entity.BannerBean
import com.obnelix.lib_common.entity.ShortVideoItem
import com.obnelix.lib_common.enums.MediaType
import com.obnelix.lib_common.loadRoundImage
import com.obnelix.lib_jzvideo.R.dimen.dp_4
import com.obnelix.lib_resource.R.drawable.ic_empty_long_s
import com.obnelix.lib_utils.event.DismissLoadViewEvent
import com.obnelix.lib_utils.event.LongSearchVideoEvent
import com.obnelix.module_shortvideo.R
import com.obnelix.module_shortvideo.databinding.FragmentSearchVideoListItemBinding
import com.obnelix.module_shortvideo.video.item.VideoListItemViewModel
import com.drake.brv.layoutmanager.HoverGridLayoutManager
import com.drake.brv.utils.addModels
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.blankj.utilcode.util.GsonUtils
import com.makeramen.roundedimageview.RoundedImageView
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import org.greenrobot.eventbus.ThreadMode

class SearchVideoListItemFragment :
    BaseFragment<VideoListItemViewModel, FragmentSearchVideoListItemBinding>(),
    OnRefreshLoadMoreListener {

    /**
     * Updated only when the scroll state changes, so toTop reads the position from the last
     * scroll, not a live value.
     */
    private  var firstVisiblePosition=0
    /**
     * Picks the request in loadData (0 to 3); 1 and 2 also enable the like button, and only 1
     * removes items after a favorite action.
     */
    private var mediaTypeArg: Int = 0

    private var keyword: String? = null
    val bannerList = arrayListOf<BannerBean>()
    private val argParam1Key = "param1"
    private val argParam2Key = "param2"
    /**
     * Page for the next request; 1 means the result replaces the list instead of being appended.
     */
    var pageNum = 1
    private var mediaType = 1

    @Subscribe
    fun toTop(data: LongSearchVideoEvent) {
        // Jumping first keeps the smooth scroll short: if the first visible item is 40, the list
        // jumps to 10 and then animates only ten positions up to 0.
        if (firstVisiblePosition > 10) {
            mBinding.recyclerView.scrollToPosition(10)
        }
        mBinding.recyclerView.smoothScrollToPosition(0)
    }

    companion object {
        /**
         * param1 becomes the search keyword, param2 becomes mediaTypeArg, and mediaType is passed
         * on to every view model request.
         */
        fun newInstance(param1: String, param2: Int, mediaType: Int) =
            SearchVideoListItemFragment().apply {
                arguments = Bundle().apply {
                    putString(argParam1Key, param1)
                    putInt(argParam2Key, param2)
                    putInt("mediaType", mediaType)
                }
            }
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_search_video_list_item
    }

    override fun initData() {
        mViewModel.videoPage.observe(this) {
            val listData = it.dataList
            // With pageNum 1 the list is replaced and the refresh ends; with pageNum 3 the page is
            // appended and load-more ends.
            if (pageNum == 1) {
                mBinding.recyclerView.models = listData
                mBinding.refreshLayout.finishRefresh()
            } else {
                mBinding.recyclerView.addModels(listData)
                mBinding.refreshLayout.finishLoadMore()
            }
            // The empty view depends on the whole list, so an empty later page does not show it
            // while earlier items remain.
            mBinding.emptyView.visibility =
                if (mBinding.recyclerView.models.isNullOrEmpty()) View.VISIBLE else View.GONE
        }
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(this)
        mViewModel.apply {
            apiErrorEvent.observe(this@SearchVideoListItemFragment) {
                setLoadingVisible(false)
                // This steps back only for a failed load-more, so the next load-more asks for the
                // same page again: a failed page 3 sets pageNum to 2, and the next load-more
                // requests 3 once more.
                if (mBinding.refreshLayout.isLoading && pageNum > 1) {
                    pageNum--
                }
                // Both are finished because the error does not say which indicator started the
                // request.
                mBinding.refreshLayout.finishRefresh()
                mBinding.refreshLayout.finishLoadMore()
            }
            bannerList.observe(this@SearchVideoListItemFragment) {}
            // A second observer on the same data, which only hides the loading indicator after
            // each page.
            videoPage.observe(this@SearchVideoListItemFragment) {
                setLoadingVisible(false)
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageNum = 1
        loadData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        pageNum++
        loadData()
    }

    override fun lazyLoad() {
        // The indicator is hidden again by the videoPage or apiErrorEvent observer.
        setLoadingVisible(true)
        loadData()
    }

    override fun initView() {
        // Must come before any event is posted, or toTop and dismissLoadView are not called.
        EventBus.getDefault().register(this)
        arguments?.let {
            keyword = it.getString(argParam1Key)
            mediaTypeArg = it.getInt(argParam2Key)
            mediaType = it.getInt("mediaType")
        }
        val layoutManager = HoverGridLayoutManager(requireContext(), 2)
        mBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // This cached position is the only input toTop uses to decide whether to jump
                // first.
                firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
            }
        })
        mBinding.recyclerView.layoutManager = layoutManager
        mBinding.recyclerView.setup {
            addType<ShortVideoItem>(R.layout.item_my_like_long_video)
            onBind {
                val item = getModel<ShortVideoItem>()
                val banner = findView<ImageView>(R.id.img_banner)
                val img = findView<RoundedImageView>(R.id.img)
                // Items with a banner load the banner image into img_banner, and all others load
                // the video cover into img, with the same placeholder used while loading and on
                // error.
                if (item.bannerBean != null) {
                    loadRoundImage(
                        banner,
                        item.bannerBean?.bannerImageUrl,
                        placeHolderRes = ic_empty_long_s,
                        corner = context.resources.getDimensionPixelOffset(dp_4),
                        errorPlaceHolderRes = ic_empty_long_s
                    )
                } else {
                    loadRoundImage(
                        img,
                        item.video?.videoCoverImg,
                        placeHolderRes = ic_empty_long_s,
                        corner = context.resources.getDimensionPixelOffset(dp_4),
                        errorPlaceHolderRes = ic_empty_long_s
                    )
                }
            }
            R.id.cl_all.onClick {
                val shortVideoItem = getModel<ShortVideoItem>()
                // Banner items go to bannerClick, and other items are routed by their own
                // mediaType.
                if (shortVideoItem.bannerBean != null) {
                    activity?.let {
                        bannerClick(
                            it,
                            shortVideoItem.bannerBean!!
                        )
                    }
                } else {
                    when (shortVideoItem.mediaType) {
                        // Long videos open the detail screen by media id and category id.
                        1, MediaType.UP_VIDEO.code -> {
                            navigate("/video/VideoDetailActivity") {
                                putString("id", shortVideoItem.mediaId)
                                putString("categoryId", shortVideoItem.categoryId)
                            }
                        }

                        2, MediaType.UP_SHORT_VIDEO.code -> {
                            // The whole adapter list is copied and sent as JSON, with the clicked
                            // index as currentPosition, so the player can page through every
                            // loaded item. Other media types do nothing.
                            val videoItemList = arrayListOf<ShortVideoItem>()
                            videoItemList.addAll(mutable as ArrayList<ShortVideoItem>)
                            navigate("/video/PlaySearchListActivity") {
                                putInt("pageNum", 1)
                                putInt("currentPosition", it)
                                putInt("type", 6)
                                putString("videoList", GsonUtils.toJson(videoItemList))
                            }
                        }
                    }
                }
            }
            R.id.ll_like.onClick {
                // Only in modes 1 and 2 can the like button be used; the indicator shown here is
                // hidden by dismissLoadView.
                if (mediaTypeArg == 1 || mediaTypeArg == 2) {
                    setLoadingVisible(true)
                    val shortVideoItem = getModel<ShortVideoItem>()
                    shortVideoItem.favoriteAction(modelPosition, 1)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun dismissLoadView(data: DismissLoadViewEvent) {
        setLoadingVisible(false)
        // Every event hides the indicator, but only events with fromType 1 go on to change the
        // list.
        if (data.fromType != 1) return
        if (mediaTypeArg == 1) {
            // 只有我喜欢的作品能取消收藏
            mBinding.recyclerView.bindingAdapter.mutable.apply {
                // data.position must still match the adapter index, because the item is removed by
                // index with no check of its identity.
                this.removeAt(data.position)
            }
            mBinding.recyclerView.bindingAdapter.notifyItemRemoved(data.position)
            // Shows the empty view only when the last item has been removed.
            if (mBinding.recyclerView.bindingAdapter.mutable.size == 0) {
                mBinding.emptyView.visibility = View.VISIBLE
            }
        }
    }

    private fun loadData() {
        // Any value other than 0 to 3 sends no request.
        when (mediaTypeArg) {
            0 -> {
                // Search is the only mode that uses the keyword.
                mViewModel.search(pageNum, keyword.toString(), mediaType)
            }

            1 -> {
                // The type string selects which record list the server returns; pageNo and
                // mediaType are passed the same way in all three cases.
                mViewModel.getVideoList(
                    pageNo = pageNum,
                    mediaType = mediaType,
                    type = "USER_FAVOR_RECORD"
                )
            }

            2 -> {
                mViewModel.getVideoList(
                    pageNo = pageNum,
                    mediaType = mediaType,
                    type = "USER_VIEW_RECORD"
                )
            }

            3 -> {
                mViewModel.getVideoList(
                    pageNo = pageNum,
                    mediaType = mediaType,
                    type = "USER_BUY_RECORD"
                )
            }
        }
    }

    override fun initListener() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initView so the bus does not keep this fragment.
        EventBus.getDefault().unregister(this)
    }
}
