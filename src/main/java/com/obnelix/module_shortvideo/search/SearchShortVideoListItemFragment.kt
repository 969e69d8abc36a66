/*
 * Shows a three-column grid of short videos for one of four list kinds, chosen by an integer read
 * from the fragment arguments together with a search key. initView must run first: it registers
 * with EventBus and sets the type and key that loadData, the click handlers and the event handlers
 * all read. Pages are requested through the view model, and LiveData results drive the list and
 * empty view. Taps open either a banner target or the player; the player gets the page number,
 * key, position and the whole list as JSON. EventBus events hide the loading view, remove unliked
 * items and scroll back to the top.
 */
package com.obnelix.module_shortvideo.search

import com.obnelix.module_mine.question.SwitchingObserver
import com.obnelix.module_mine.vip.ChangeObserver
import com.obnelix.module_mine.vip.DispatchObserver
import com.obnelix.lib_common.navigate
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.EventBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obnelix.lib_common.base.BaseFragment
import com.obnelix.lib_common.entity.ShortVideoItem
import com.obnelix.lib_utils.event.DismissLoadViewEvent
import com.obnelix.lib_utils.event.ShortSearchVideoEvent
import com.obnelix.module_shortvideo.R
import com.obnelix.module_shortvideo.databinding.FragmentSearchShortVideoListItemBinding
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import org.greenrobot.eventbus.ThreadMode
import com.blankj.utilcode.util.GsonUtils
import com.obnelix.lib_common.bannerClick
import com.obnelix.lib_common.loadImage
import com.google.android.flexbox.FlexboxLayoutManager
import com.makeramen.roundedimageview.RoundedImageView

/**
 * 搜索短视频fragment
 */
class SearchShortVideoListItemFragment: BaseFragment<SearchViewModel, FragmentSearchShortVideoListItemBinding>(), OnRefreshLoadMoreListener {
    // 0: search results, 1: favorites, 2: viewing history, 3: purchases
    private var type: Int = 0
    /**
     * Updated only when the scroll state changes, then read by toTop to decide whether to jump
     * before smooth-scrolling.
     */
    private var firstVisiblePosition: Int = 0
    /**
     * One-based page counter: refresh resets it to 1, load-more increments it, and the player
     * screen receives its current value.
     */
    var pageNum: Int = 1
    private var searchKey: String = ""
    /**
     * Argument keys: param1 holds the search key and param2 holds the list type.
     */
    private val param1Key = "param1"
    private val param2Key = "param2"

    companion object {}

    override fun getLayoutResId(): Int =
        R.layout.fragment_search_short_video_list_item

    override fun initView() {
        EventBus.getDefault().register(this)
        arguments?.let {
            type = it.getInt(param2Key)
            // A missing key becomes the literal text "null" through toString rather than staying
            // null.
            searchKey = it.getString(param1Key).toString()
            // The scroll listener captures this same manager, so it must be the one attached to
            // the list.
            val layoutManager = GridLayoutManager(context, 3)
            mBinding.rv.layoutManager = layoutManager
            mBinding.rv.addOnScrollListener(object : RecyclerView.OnScrollListener(){
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                }
            })
            mBinding.rv.setup{
                addType<ShortVideoItem>(R.layout.item_my_like_short)
                onBind {
                    val bean = getModel<ShortVideoItem>()
                    val img: RoundedImageView = findView(R.id.img)
                    // Banner entries take their image from the banner, and other entries use the
                    // video cover; both share the same placeholder and error drawable.
                    if (bean.bannerBean != null) {
                        img.loadImage(bean.bannerBean?.bannerImageUrl, com.obnelix.lib_resource.R.drawable.ic_empty_short, error = com.obnelix.lib_resource.R.drawable.ic_empty_short)
                    } else {
                        img.loadImage(bean.video?.videoCoverImg, com.obnelix.lib_resource.R.drawable.ic_empty_short, error = com.obnelix.lib_resource.R.drawable.ic_empty_short)
                    }
                    // Only the favorites list (type 1) fills the nested tag list, giving each row
                    // its own flexbox manager.
                    if (type == 1) {
                        val tagList: RecyclerView = findView(R.id.rv_tag)
                        tagList.layoutManager = FlexboxLayoutManager(activity)
                        tagList.setup {
                            addType<ShortVideoItem.Tag>(R.layout.item_flex_label)
                        }.models = bean.tagList
                    }
                }
                onClick(R.id.cl_all) {
                    val fillItem = getModel<ShortVideoItem>()
                    // Banner items are handed to bannerClick and never reach the player screen.
                    if (fillItem.bannerBean != null) {
                        activity?.let { it1 ->
                            bannerClick(it1, fillItem.bannerBean!!)
                        }
                    } else {
                        val position = modelPosition
                        val list = mBinding.rv.models
                        navigate("/video/PlaySearchListActivity") {
                            putInt("pageNum", pageNum)
                            putString("searchKey", searchKey)
                            putInt("currentPosition", position)
                            // Maps the list type to the player's type code: 0 gives 1, 2 gives 4,
                            // 3 gives 7, and 1 or any other value gives 5.
                            val playType  = when(type) {
                                0 -> 1
                                2 -> 4
                                3 -> 7
                                else -> 5
                            }
                            putInt("type", playType)
                            // The full current model list is serialized, so currentPosition
                            // indexes into exactly what the grid is showing.
                            putString("videoList", GsonUtils.toJson(list))
                        }
                    }
                }
                // The like button acts only for types 1 and 2, both with the same call. The
                // loading view stays up until a DismissLoadViewEvent arrives.
                onClick(R.id.ll_like) {
                    if (type == 1) {
                        setLoadingVisible(true)
                        val fillItem = getModel<ShortVideoItem>()
                        val position = modelPosition
                        // The adapter position is passed along, and dismissLoadView later removes
                        // by the event's position, so the two must match.
                        fillItem.favoriteAction(position,2)
                    } else if (type == 2) {
                        setLoadingVisible(true)
                        val fillItem = getModel<ShortVideoItem>()
                        val position = modelPosition
                        fillItem.favoriteAction(position,2)
                    }
                }
            }
        }
    }

    override fun initListener() {
    }

    override fun initData() {
        mViewModel.shortVideoPage.observe(this, ChangeObserver(this, 10))
        mViewModel.uiState.observe(this, DispatchObserver(this, 11))
        mViewModel.apiErrorEvent.observe(this, SwitchingObserver(this, 12))
        mViewModel.messageEvent.observe(this){
        }
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(this)
        mViewModel.emptyData.observe(this){
            // Nothing in this class hides the empty view again after it is shown.
            mBinding.emptyView.visibility = View.VISIBLE
        }
        mViewModel.loadState.observe(this){
            when(it.msgType) {
                // Message type 9 clears the list, ends load-more as failed and shows the empty
                // view.
                9 -> {
                    mBinding.rv.models = null
                    mBinding.refreshLayout.finishLoadMore(false)
                    mBinding.emptyView.visibility =  View.VISIBLE
                }
            }
        }
    }

    override fun lazyLoad() {
        // The first visible load shows the loading view, which dismissLoadView hides.
        setLoadingVisible(true)
        loadData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageNum = 1
        loadData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page is advanced before the request and is not rolled back if the request fails.
        pageNum ++
        loadData()
    }
    private fun loadData() {
        // A type outside 0 to 3 makes no request.
        when(type) {
            0 -> {
                mViewModel.getSearchShortVideo(pageNum,searchKey)
            }
            1 -> {
                mViewModel.getUserRecord(pageNum,recordType = "USER_FAVOR_RECORD")
            }
            2 -> {
                mViewModel.getUserRecord(pageNum,recordType = "USER_VIEW_RECORD")
            }
            3 -> {
                mViewModel.getUserRecord(pageNum,recordType = "USER_BUY_RECORD")
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun dismissLoadView(data: DismissLoadViewEvent) {
        setLoadingVisible(false)
        // Events with any other fromType only hide the loading view.
        if (data.fromType != 2) return
        // For type 2 the item stays in place after a like; only favorites remove it.
        if (type == 1) {
            // removeAt throws if the position is outside the current list.
            mBinding.rv.bindingAdapter.mutable.removeAt(data.position)
            mBinding.rv.bindingAdapter.notifyItemRemoved(data.position)
            if (mBinding.rv.bindingAdapter.mutable.size == 0) {
                mBinding.emptyView.visibility =  View.VISIBLE
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initView, so the subscriber methods stop receiving events
        // after destruction.
        EventBus.getDefault().unregister(this)
    }

    /**
     * With no thread mode set, EventBus calls this method on the posting thread.
     */
    @Subscribe
    fun toTop(data: ShortSearchVideoEvent) {
        // From far down the list, it first jumps to item 10 so the smooth scroll animates only a
        // short distance; at position 50 it jumps to 10 and then animates to 0.
        if (firstVisiblePosition > 10) {
            mBinding.rv.scrollToPosition(10)
        }
        mBinding.rv.smoothScrollToPosition(0)
    }
}
