/*
 * Lists the videos of one topic in one of three layouts and pages through them with
 * pull-to-refresh and load-more. Every first load and every refresh starts with a banner request.
 * When the banners arrive they are stored, and then the current page of the topic's videos is
 * requested. The videoPage observer replaces the list while pageOffset is 0 and appends to it
 * otherwise, ending load-more once the adapter holds total items. Scroll listeners record the
 * first visible position, which a double tap on the title uses to scroll back to the top.
 */
package com.obnelix.module_shortvideo.screen

import com.obnelix.lib_common.navigate
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import androidx.core.view.GestureDetectorCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.GsonUtils
import com.obnelix.lib_common.base.BaseActivity
import com.obnelix.lib_common.entity.BannerBean
import com.obnelix.lib_common.entity.ShortVideoItem
import com.obnelix.lib_common.onClick
import com.obnelix.module_shortvideo.R
import com.obnelix.module_mine.mine.StateObserver
import com.obnelix.module_mine.question.SwitchingObserver
import com.obnelix.module_shortvideo.adapter.TypeBigTopicAdapter
import com.obnelix.module_shortvideo.adapter.TypeH5TopicAdapter
import com.obnelix.module_shortvideo.adapter.TypeS4TopicAdapter
import com.obnelix.module_shortvideo.databinding.ActivityAllScreenItemBinding
import com.obnelix.module_shortvideo.video.item.VideoListItemViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import com.scwang.smart.refresh.layout.api.RefreshLayout

class AllScreenItemActivity :
    BaseActivity<VideoListItemViewModel, ActivityAllScreenItemBinding>(),
    OnRefreshLoadMoreListener {

    /**
     * Layout choice: 0 is a three-column grid, 1 is a two-column grid, and any other value is a
     * single-column list.
     */
    var type = 0
    var topicId: String? = null
    var videoType = 2

    var banners = arrayListOf<BannerBean>()
    var pageNum = 1
    /**
     * 0 means the next videoPage result replaces the list; any positive value means it is
     * appended. onRefresh resets it and onLoadMore increments it.
     */
    var pageOffset = 0

    lateinit var adapter: BaseQuickAdapter<ShortVideoItem, BaseViewHolder>

    override fun getLayoutResId2(): Int {
        return R.layout.activity_all_screen_item;    }

    override fun initView() {
        // A missing extra gives 0, not the field's starting value 2.
        videoType =
            intent.getIntExtra("videoType", 0)
        topicId = intent.getStringExtra("topicId")
        type = intent.getIntExtra("type", 0)
        mBinding.toolBar.tvTitle.text = intent.getStringExtra("title")
        mBinding.recyclerView.setHasFixedSize(true)
        mBinding.recyclerView.setNestedScrollingEnabled(false);
        // Keeps up to 200 scrolled-off item views so that scrolling back does not rebind them.
        mBinding.recyclerView.setItemViewCacheSize(200);
        // Every branch of the when below assigns both manager and adapter before they are set on
        // the list.
        var manager: RecyclerView.LayoutManager?=null
        when (type) {
            0 -> {
                adapter = TypeS4TopicAdapter(this)
                manager = GridLayoutManager(this, 3)
                adapter.setOnItemClickListener { _, view, position ->
                    var list = adapter.data
                    if (!list.isNullOrEmpty()) {
                        // Media type 1 opens the detail page, anything else the swipe player
                        if (list.get(position).mediaType == 1) {
                            navigate("/video/VideoDetailActivity") {
                                putString("id", list.get(position).mediaId)
                                putString("categoryId", list.get(position).categoryId)
                            }
                        } else
                            navigate("/video/PlaySearchListActivity") {
                                putInt("pageNum", pageNum)
                                putString("searchKey", topicId)
                                putInt("currentPosition", position)
                                putInt("type", 8)
                                putString("videoList", GsonUtils.toJson(list));
                            }
                    }
                }
                // The cast is needed because manager is typed as the base LayoutManager, which has
                // no findFirstVisibleItemPosition.
                var scrollManager = manager as GridLayoutManager
                mBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener(){
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        // This updates only when the scroll state changes, not on every scrolled
                        // pixel, so during a fling it holds the value from the last state change.
                        firstVisiblePosition = scrollManager.findFirstVisibleItemPosition()
                    }
                })
            }
            1 -> {
                adapter = TypeH5TopicAdapter(this)
                manager = GridLayoutManager(this, 2)
                var scrollManager = manager as GridLayoutManager
                mBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener(){
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        firstVisiblePosition = scrollManager.findFirstVisibleItemPosition()
                    }
                })
            }
            else -> {
                adapter = TypeBigTopicAdapter(this)
                manager = LinearLayoutManager(this)
                var scrollManager = manager as LinearLayoutManager
                mBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener(){
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        firstVisiblePosition = scrollManager.findFirstVisibleItemPosition()
                    }
                })
            }
        }
        mBinding.recyclerView.setLayoutManager(manager)
        mBinding.recyclerView.setAdapter(adapter)
        // A double tap on the title scrolls the list to the top; the touch listener feeds every
        // title event to this detector.
        var scrollTopListener = ScrollTopGestureListener(mBinding.toolBar.tvTitle, this)
        var listener = GestureDetectorCompat(mBinding.toolBar.tvTitle.context, scrollTopListener)
        mBinding.toolBar.tvTitle.setOnTouchListener(GestureTouchListener(listener))
    }

    override fun initData() {
        // The loading indicator is shown before the first banner request; the banner response then
        // triggers the video request.
        setLoadingVisible(true)
        viewModel.getBanner("movie_list")
    }

    override fun initListener() {
        viewModel.uiState.observe(this, StateObserver(this, 15))
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(this)
        mBinding.toolBar.imgBack.onClick{finish()}

        viewModel.bannerList.observe(this, Observer {
            banners.clear()
            banners.addAll(it)
            // Uses the current pageNum, so after a refresh this asks for page 1; load-more skips
            // the banner step and calls getVideoList directly.
            viewModel.getVideoList(pageNum, topicId, videoType, orderType = "SORT_NEW")
        })
        viewModel.apiErrorEvent.observe(this, SwitchingObserver(this, 10))
        viewModel.videoPage.observe(this, Observer {
            // Ends the refresh animation after a 500 ms delay; this runs for every page, load-more
            // results included.
            mBinding.refreshLayout.finishRefresh(500)
            var pageData = it.dataList
            // Every item is marked for vertical thumbnails before it is shown.
            pageData.forEach { item -> item.imgThumbSize = "vertical" }
            if (pageOffset == 0) {
                adapter.setList(pageData)
                adapter.loadMoreModule.loadMoreComplete()
                // After setList, an empty page means the adapter is empty too, so the empty view
                // shows only when the first page has no items.
                if (pageData.isEmpty() && adapter.data.isNullOrEmpty()){
                    pageEmptyVisible(true,com.obnelix.lib_resource.R.mipmap.ico_placeholder_empty)
                }
                else{
                    pageEmptyVisible(false)
                }
            } else {
                // Appends straight into adapter.data and then redraws every row, rather than
                // inserting a range.
                adapter.data.addAll(pageData)
                adapter.notifyDataSetChanged()
                mBinding.refreshLayout.finishLoadMore()
                // Example: with total 45 and pages of 20, 20 and 5 items, the data size reaches 45
                // after the third page and load-more is ended.
                if (adapter.data.size >= it.total) {
                    adapter.loadMoreModule.loadMoreEnd()
                }
            }
        })
    }
    /**
     * Written by whichever scroll listener initView attached, and read by ScrollTopGestureListener
     * on a double tap.
     */
    var firstVisiblePosition = 0

    /** Loads the next page, while the list does not fill the screen yet. */
    fun fillScreen(refreshLayout: RefreshLayout) = onLoadMore(refreshLayout)

    /** Shows the empty view with image res, or takes it away. */
    fun pageEmptyVisible(show: Boolean, res: Int = 0) {
        if (show) {
            // A fresh empty view is built on each show call, with the given icon resource.
            val empty = createEmptyView()
            empty.findViewById<android.widget.ImageView>(com.obnelix.lib_common.R.id.iv_icon).setImageResource(res)
            adapter.setEmptyView(empty)
        } else adapter.removeEmptyView()
    }
    /**
     * A single tap is forwarded to performClick because GestureTouchListener consumes every title
     * event, so the title's normal click handling would never run otherwise.
     */
    class ScrollTopGestureListener(val view: View,val activity: AllScreenItemActivity) : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            view.performClick()
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            // The title view must be a TextView, or this cast throws.
            view as TextView
            // Jump near the top first so the smooth scroll back stays short
            if (activity.firstVisiblePosition>10)
                activity.mBinding.recyclerView.scrollToPosition(10)
            // Example: at firstVisiblePosition 50 the list jumps to row 10 and then smooth-scrolls
            // ten rows; at 8 it smooth-scrolls straight from row 8.
            activity.mBinding.recyclerView.smoothScrollToPosition(0)
            return true
        }
    }

    /**
     * Both counters are reset so the result replaces the list, and loading restarts through the
     * banner request.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageNum = 1
        pageOffset = 0
        viewModel.getBanner("movie_list")
    }
    class GestureTouchListener(private val compat: GestureDetectorCompat) : View.OnTouchListener {

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            compat.onTouchEvent(event)
            // Returning true consumes every event, so the view's own touch handling never runs.
            return true
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Example: the first load-more moves pageNum from 1 to 2 and pageOffset from 0 to 1, so
        // the result is appended.
        pageNum++
        pageOffset++
        viewModel.getVideoList(pageNum, topicId, videoType, orderType = "SORT_NEW")
    }
}
