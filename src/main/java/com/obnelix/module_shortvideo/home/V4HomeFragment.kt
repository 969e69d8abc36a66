/*
 * Shows a vertical, one-page-at-a-time feed of short videos and plays the video on whichever page
 * is on screen. `initView` reads the launch arguments, builds the adapter and pager layout
 * manager, and loads either a JSON list passed in or the first page for the feed `type`.
 * `startObserve` then wires pager, scroll and detach callbacks, plus the view-model streams that
 * fill the list and start playback. Selecting a page runs `autoPlayVideo`, which posts the item to
 * `switchMediaInfo`; that observer sets up the player and starts it. `addBanner` jumps over a page
 * at every `adInterval` boundary once banners are available.
 */
package com.obnelix.module_shortvideo.home

import com.obnelix.lib_common.canWatchVideo
import com.obnelix.lib_common.netLaunch
import com.obnelix.lib_common.formatCount
import com.obnelix.lib_common.onClick
import com.obnelix.lib_common.loadImage
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.jzvd.JZDataSource
import cn.jzvd.Jzvd
import com.blankj.utilcode.util.SPUtils
import com.obnelix.lib_common.showPayDialog
import com.obnelix.lib_common.switchLine
import com.obnelix.lib_common.parseList
import com.obnelix.lib_common.base.BaseFragment
import com.obnelix.lib_common.dialog.SpeedPopupView
import com.obnelix.lib_common.entity.BannerBean
import com.obnelix.lib_common.entity.RefreshVideoEvent
import com.obnelix.lib_common.entity.ShortVideoItem
import com.obnelix.lib_common.entity.StopVpEvent
import com.obnelix.lib_common.repository.getMineRepository
import com.obnelix.lib_jzvideo.ijk.JZMediaExo
import com.obnelix.lib_jzvideo.tiktok.JzvdStdTikTok
import com.obnelix.lib_utils.event.CommentEvent
import com.obnelix.module_shortvideo.R
import com.obnelix.module_shortvideo.controller.ShortController
import com.obnelix.module_shortvideo.databinding.FragmentV4HomeBinding
import com.obnelix.lib_jzvideo.tiktok.ViewPagerLayoutManager
import com.obnelix.module_shortvideo.search.SearchViewModel
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupPosition
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import pagerlistener.ViewPagerListener
import com.lxj.xpopup.core.PopupInfo
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import java.util.ArrayList

/**
 * Implements the refresh layout's pull-to-refresh and load-more callbacks directly, so `onRefresh`
 * and `onLoadMore` are called by the layout and also by this class.
 */
class V4HomeFragment : BaseFragment<SearchViewModel,FragmentV4HomeBinding>() ,
    OnRefreshLoadMoreListener {

    /**
     * Scroll position at which the next forward banner check fires; `addBanner` compares it with
     * the last visible page, then moves it past each jump.
     */
    var minPosition = 0
    /**
     * Scroll position used for the backward banner check in `addBanner`; lowered by two after each
     * backward jump.
     */
    var maxPosition = 0
    /**
     * Last selected page; a selection that repeats it is ignored, and `onPageRelease` releases all
     * videos only when the released page equals it.
     */
    var lastPosition = 0

    lateinit var adapter: TikTokRecyclerViewAdapter
    lateinit var mViewPagerLayoutManager: ViewPagerLayoutManager
    var currentPosition = 0
    private var detachHandled = false
    private var paused = false
    /**
     * Set by `onLoadMore` and cleared by `currentStateEvent`, so a scroll that settles near the
     * end does not start a second load while one is in flight.
     */
    private var loadingMore = false
    private var speedPopup: SpeedPopupView? = null
    /**
     * Banners received from `currentStateEvent2`; copied into `banners` by `addPendingBanners`
     * only when `banners` is still empty.
     */
    val pendingBanners= ArrayList<BannerBean>()
    val banners = ArrayList<BannerBean>()
    var pageNo: Int = 1
    private var type: Int = 2
    private var searchKey = ""

    val stateMap = hashMapOf<String, Boolean>()
    /**
     * Pages between banner jumps; replaced in `initView` by the stored "inADNubS" value, which
     * also defaults to 10.
     */
    private var adInterval = 10

    /**
     * Uses `adapter` and `mViewPagerLayoutManager`, which `initView` creates, so `initView` must
     * have run before this method.
     */
    override fun startObserve() {
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(this)
        mViewPagerLayoutManager.setOnViewPagerListener(object:  ViewPagerListener{
            override fun onInitComplete() {
                autoPlayVideo()

            }
            // `currentPosition` is updated even when the page repeats; `lastPosition` is updated
            // only after `autoPlayVideo` has read `currentPosition`.
            override fun onPageSelected(position: Int, isBottomPage: Boolean) {
                currentPosition = position
                if(lastPosition==position) return
                autoPlayVideo()

                lastPosition=position
            }

            // Releasing every player only when the released page is the last selected one stops a
            // neighbour page that is briefly released from killing playback on the page being
            // shown.
            override fun onPageRelease(isNext: Boolean, position: Int) {
                if(lastPosition==position){
                    Jzvd.releaseAllVideos()
                }
            }

        })
        mBinding.rvTiktok.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // Runs on every scroll state change, not only when the scroll settles, so banner
                // jumps can fire during a drag.
                val pos = mViewPagerLayoutManager.findLastVisibleItemPosition()
                addBanner(pos)

                if (newState == RecyclerView.SCROLL_STATE_IDLE){
                    val lastPosition = mViewPagerLayoutManager.findLastVisibleItemPosition()
                    val itemCount = mViewPagerLayoutManager.itemCount
                    // Starts loading more when one of the last two pages is visible: with 20
                    // items, positions 18 and 19 trigger it.
                    if (lastPosition >= itemCount - 2) {
                        if (mBinding.refreshLayout.state != RefreshState.Refreshing) {
                            if (mBinding.refreshLayout.state != RefreshState.Loading && !loadingMore) {
                                onLoadMore(mBinding.refreshLayout)
                            }
                        }
                    }
                }

            }
        })

        // When a page leaves the window, its seek bar is reset; if its player holds the URL of the
        // current player, all videos are released.
        mBinding.rvTiktok.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {}
            override fun onChildViewDetachedFromWindow(view: View) {
                // The player lookup may give null, and the `try` block below checks for that; the
                // controller cast is outside the `try`.
                val player = view.findViewById<View>(R.id.player) as JzvdStdTikTok?
                val shortController: ShortController = view.findViewById<View>(R.id.controller) as ShortController
                shortController.seekBar.progress=0
                if (!detachHandled) {
                    detachHandled = true
                    if (shortController.seekBar.tag == null || shortController.seekBar.tag.toString() != "complete") {
                        val cur: Int = shortController.seekBar.progress
                        val total: Int = shortController.seekBar.max
                    }
                } else detachHandled = false

                try {
                    if (player != null && Jzvd.CURRENT_JZVD != null &&
                        player.jzDataSource != null && Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl() != null &&
                        player.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())
                    ) {
                        // 1 为全屏模式，全屏时不释放
                        if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != 1) Jzvd.releaseAllVideos()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })

        viewModel.run {
            switchMediaInfo.observe(this@V4HomeFragment) {
                // Replaces the current item in the list with the one emitted, so later reads of
                // `adapter.data[currentPosition]` see the new video URL.
                adapter.data[currentPosition] = it
                // Takes child 0 of the list as the page on screen, because the pager layout shows
                // one page at a time.
                val player: JzvdStdTikTok = mBinding.rvTiktok.getChildAt(0).findViewById<View>(R.id.player) as JzvdStdTikTok
                val controller: ShortController = mBinding.rvTiktok.getChildAt(0).findViewById<View>(R.id.controller) as ShortController
                // Stops any other player before this one is set up, so only one video plays.
                Jzvd.releaseAllVideos()
                val current = adapter.data[currentPosition]
                val userSource = JZDataSource(current.video?.videoUrl, "")
                // Looping keeps a short video replaying on its page until the user swipes away.
                userSource.looping = true
                controller.img_cover.loadImage(current.video?.videoCoverImg)
                controller.setOnPayClick(current) {
                    showNoTimeDialog()
                }
                player.setUp(userSource, Jzvd.SCREEN_NORMAL, JZMediaExo::class.java)
                // The speed popup is shared by all pages, so its listener is rebound here to the
                // player that is being set up.
                speedPopup?.setOnCheckSpeedClickListener { speed ->
                    player.mediaInterface.setSpeed(speed)
                }
                player.tvSpeed.onClick {
                    this@V4HomeFragment.context
                    val config = PopupInfo()
                    config.hasShadowBg = true
                    config.popupPosition = PopupPosition.Right
                    val popup: BasePopupView = speedPopup!!
                    popup.popupInfo = config
                    popup.show()
                }
                player.startVideoAfterPreloading()
                // Broadcasts the item now playing to other EventBus subscribers.
                EventBus.getDefault().post(RefreshVideoEvent(it))
                // The first progress tick hides the cover image and end shadow. A tap on the
                // controller then shows or hides the top bar, bottom bar and start button
                // together.
                player.setOnPositionListener(object : JzvdStdTikTok.OnPositionListener {
                    override fun onPosition(current: Long, duration: Long) {
                        activity?.runOnUiThread {
                            controller.setSeekBar(current.toInt(), duration.toInt())
                            controller.end_shadow.visibility=View.GONE
                            controller.img_cover.visibility=View.GONE
                            controller.onClick {
                                if (controller.layout_top.visibility != View.VISIBLE) {
                                    controller.layout_top.visibility = View.VISIBLE
                                    controller.layout_bottom.visibility = View.VISIBLE
                                    controller.start_button.visibility = View.VISIBLE
                                } else {
                                    controller.layout_top.visibility = View.GONE
                                    controller.layout_bottom.visibility = View.GONE
                                    controller.start_button.visibility = View.GONE
                                }
                            }
                        }
                    }
                })
            }
            // When `switchPost` emits, the playable URL is requested again for the current item's
            // mediaId.
            switchPost.observe(this@V4HomeFragment) {
                adapter.data[currentPosition].mediaId?.let { id -> getMediaVideoUrl(id) }
            }
            resultLiveData.observe(this@V4HomeFragment) {
                // Page 1 replaces the list, as after a refresh or first load; any later page is
                // appended.
                if (pageNo == 1) adapter.setList(it) else adapter.addData(it)
            }
            // Ends both the refresh and load-more indicators whatever request finished, and clears
            // the `loadingMore` guard.
            currentStateEvent.observe(this@V4HomeFragment) {
                loadingMore = false
                mBinding.refreshLayout.finishRefresh()
                mBinding.refreshLayout.finishLoadMore()
            }
            currentStateEvent2.observe(this@V4HomeFragment) {
                pendingBanners.addAll(it)
            }
        }
    }

    /**
     * Runs inside `netLaunch`, so the scroll is posted to the main looper to move the list on the
     * main thread.
     */
    private fun addBanner(pos: Int) {
        // 滑动到广告间隔边界时处理广告位
        netLaunch {
            // Forward check: with `minPosition` 0 and an interval of 10, it fires when position 9
            // becomes the last visible page. If banners exist, it jumps to page 10 and moves
            // `minPosition` to 11, so the next check is at 20.
            if (minPosition + adInterval - 1 == pos){
                if(pos<adapter.data.size){
                    if(banners.size==0){
                        addPendingBanners()
                    }
                    // If no banners have arrived yet, nothing moves and `minPosition` stays put,
                    // so the same position triggers the check again on the next scroll event.
                    if(banners.size>0){
                        minPosition = pos+2
                        Handler(Looper.getMainLooper()).post {
                            mViewPagerLayoutManager.scrollToPosition(pos+1)
                        }

                    }
                }
            }else{
                // Backward check, reached only when the forward one does not match. With
                // `maxPosition` 20 and interval 10 it fires at position 12, jumps to 11 and lowers
                // `maxPosition` to 18.
                if(maxPosition-adInterval+2==pos){
                    if(banners.size==0){
                        addPendingBanners()
                    }
                    if(banners.size>0){
                        val prev = pos-1
                        // No backward jump is made to page 0.
                        if(prev>0){
                            maxPosition = pos-2
                            Handler(Looper.getMainLooper()).post {
                                mViewPagerLayoutManager.scrollToPosition(prev)
                            }

                        }
                    }
                }
            }
        }
    }

    /**
     * Banners are used only for the feed types listed here, the same types for which `initView`
     * requests them.
     */
    private fun addPendingBanners() {
        if (type == 1 || type == 2 || type == 4 || type == 5|| type == 8|| type == 9 || type == 10) {
            if(pendingBanners.isNotEmpty()){
                banners.addAll(pendingBanners)
            }
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_v4_home
    }

    /**
     * Resets paging and every position counter to the top before fetching page 1 again.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageNo = 1
        minPosition = 0
        maxPosition = 0
        lastPosition = 0
        currentPosition = 0
        getData()
    }



    override fun initView() {
        adInterval = SPUtils.getInstance().getInt("inADNubS",10)
        // Registers for the `@Subscribe` handlers below; `onDestroy` unregisters.
        EventBus.getDefault().register(this)
        adapter = TikTokRecyclerViewAdapter()
        adapter.activity = activity
        mViewPagerLayoutManager = ViewPagerLayoutManager(this.context, RecyclerView.VERTICAL)
        mBinding.rvTiktok.layoutManager = mViewPagerLayoutManager
        mBinding.rvTiktok.adapter=adapter
        adapter.cropCover = true
        val bundle = arguments
        if (null != bundle) {
            // The starting page doubles as the last selected page, so the first `onPageSelected`
            // for it does nothing.
            currentPosition = bundle.getInt("mCurrentPosition")
            lastPosition = currentPosition
            type = bundle.getInt("type")
            pageNo = bundle.getInt("pageNo")
            searchKey = bundle.getString("searchKey").toString()
            // Feed type 6 has neither pull-to-refresh nor load-more, and `getData` has no branch
            // for it.
            if (type == 6) {
                mBinding.refreshLayout.setEnableRefresh(false)
                mBinding.refreshLayout.setEnableLoadMore(false)
            }
            // A list passed in as JSON is shown as given and scrolled to the starting page;
            // without one, page 1 is fetched.
            val json = bundle.getString("json","")
            if(!TextUtils.isEmpty(json)){
                val mutableList = json.parseList(ShortVideoItem::class.java)
                adapter.setList(mutableList)
                mBinding.rvTiktok.scrollToPosition(lastPosition)
            }else{
                pageNo = 1
                getData()

            }
        }

        // Both banner counters start at the opening page, so the first forward check fires
        // `adInterval - 1` pages after it.
        if (lastPosition >= 0) {
            maxPosition = lastPosition
            minPosition = lastPosition
        }

        if (type == 1 || type == 2 || type == 4 || type == 5|| type == 8|| type == 9 || type == 10) {
            viewModel.checkBanner("shortVideo")
        }
        // Created only when a context is present; `tvSpeed` taps in the `switchMediaInfo` observer
        // dereference it with `!!`.
        speedPopup = context?.let { SpeedPopupView(it) }
    }

    fun loadData() = getData()

    /** Plays item, loaded again, in place of the current one. */
    fun updateVideoItem(item: ShortVideoItem) {
        // Posting here runs the `switchMediaInfo` observer, which sets up and starts the player on
        // the page on screen.
        viewModel.switchMediaInfo.value = item
    }

    /** Shows or ends the pull indicator; the caller loads the data itself. */
    fun setRefreshing(refreshing: Boolean) {
        if (refreshing) mBinding.refreshLayout.autoRefreshAnimationOnly() else mBinding.refreshLayout.finishRefresh()
    }

    /**
     * Requests `pageNo` of the feed picked by `type`. Any type not listed makes no request, and
     * results arrive through `resultLiveData`.
     */
    private fun getData() {
        when (type) {
            1 -> viewModel.getShortVideoList(pageNo, searchKey)
            2 ->{
                // Types 2 and 10 first fetch the tag list under parent 3 for `searchKey` and load
                // videos of its first category; an empty tag list makes no video request.
                netLaunch {
                    val MediaTagsList =
                        getMineRepository().mediaListAllByParentId(
                            3,
                            searchKey
                        )
                    if (MediaTagsList.isNotEmpty()) {
                        viewModel.getVideoList(pageNo, MediaTagsList[0].categoryId)
                    }
                }
            }
            4 -> viewModel.getRecommendList(pageNo)
            5 -> viewModel.getAnchorList(pageNo)
            7 -> viewModel.getHisList(pageNo)
            8 -> viewModel.getSpec(pageNo, searchKey)
            9 -> viewModel.getSpec(pageNo, searchKey)
            10 ->{
                netLaunch {
                    val MediaTagsList =
                        getMineRepository().mediaListAllByParentId(
                            3,
                            searchKey
                        )
                    if (MediaTagsList.isNotEmpty()) {
                        viewModel.getVideoList(pageNo, MediaTagsList[0].categoryId)
                    }
                }
            }
        }
    }

    override fun initListener() {
    }



    /**
     * `pageNo` is raised before the fetch, so `resultLiveData` appends the result instead of
     * replacing the list.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        loadingMore = true
        pageNo++
        getData()
    }

    /**
     * For the current item, passes `userLevel` when `payType` is 3 and `goldPayUnit` otherwise,
     * and hands `preview` to the dialog negated.
     */
    fun showNoTimeDialog() {
        context?.let {
            showPayDialog(
                it,
                if (adapter.data[currentPosition].payType == 3) adapter.data[currentPosition].userLevel else adapter.data[currentPosition].goldPayUnit,
                4,
                adapter.data[currentPosition].payType,
                !adapter.data[currentPosition].preview
            ) {
                // On confirm, posts the current item's mediaId to the view model; with no mediaId
                // nothing is sent.
                adapter.data[currentPosition].mediaId?.let { id->
                    viewModel.post2(
                        id,
                        2,
                        requireContext()
                    )
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Jzvd.releaseAllVideos()
        EventBus.getDefault().unregister(this)


    }

    /**
     * `paused` stops `autoPlayVideo` from dispatching playback while the fragment is in the
     * background.
     */
    override fun onPause() {
        super.onPause()
        paused = true
        Jzvd.goOnPlayOnPause()
    }

    override fun onResume() {
        super.onResume()
        paused = false
        // An item that cannot be watched but has a preview asks for its URL again on return,
        // before playback resumes.
        if(adapter.data.size>0){
            if (!canWatchVideo(adapter.data[currentPosition] as? ShortVideoItem)) {
                if(adapter.data[currentPosition].preview){
                    viewModel.getMediaVideoUrl(adapter.data[currentPosition].mediaId.toString())
                }
            }
        }
        Jzvd.goOnPlayOnResume()
        try {
            // A missing child 0 or a view that is not a `JzvdStdTikTok` throws, and is caught
            // below, leaving playback as `goOnPlayOnResume` left it.
            val view = mBinding.rvTiktok.getChildAt(0).findViewById<View>(R.id.player)
            val player: JzvdStdTikTok = view as JzvdStdTikTok
            // 5 为正在播放状态
            if(player.state!=5){
                player.startVideoAfterPreloading()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 播放当前页的视频
     */
    private fun autoPlayVideo() {
        // Without a page laid out there is nothing to play, so it returns before reading
        // `adapter.data`.
        if(null==mBinding.rvTiktok) return
        if(null==mBinding.rvTiktok.getChildAt(0)) return
        try {
            val view = mBinding.rvTiktok.getChildAt(0).findViewById<View>(R.id.player)
            val player: JzvdStdTikTok = view as JzvdStdTikTok
            val controller: ShortController = mBinding.rvTiktok.getChildAt(0).findViewById<View>(R.id.controller) as ShortController
            controller.img_cover.visibility=View.VISIBLE
            val current = adapter.data[currentPosition]
            // The line-switch handler captures this page's item, rebuilds its player source, and
            // then calls `autoPlayVideo` again to rebind listeners and dispatch playback.
            controller.ll_change.onClick {
                val nextIndex = switchLine()
                controller.tv_switch_line.text = nextIndex
                Jzvd.releaseAllVideos()
                val userSource = JZDataSource(current.video?.videoUrl, "")
                userSource.looping = true
                controller.img_cover.loadImage(current.video?.videoCoverImg)
                player.setUp(userSource, Jzvd.SCREEN_NORMAL, JZMediaExo::class.java)
                showToast("成功切换至${nextIndex}")
                autoPlayVideo()

            }
            controller.tv_switch_line.text = SPUtils.getInstance().getString("currentLineName","线路切换")
            // Playback is not dispatched while paused; `onResume` restarts the player instead.
            if (!paused) {
                controller.setOnPayClick(current){
                    showNoTimeDialog()
                }

                // Items that cannot be watched with a preview request their URL first. All other
                // items go straight to `switchMediaInfo`, whose observer starts the player.
                if (!canWatchVideo(current as? ShortVideoItem)) {
                    if(current.preview){
                        viewModel.getMediaVideoUrl(current.mediaId.toString())
                    }else{
                        viewModel.switchMediaInfo.value = current
                    }
                }else{
                    viewModel.switchMediaInfo.value = current
                }
            }
            // Same progress handling as in the `switchMediaInfo` observer, bound here as well so
            // the cover hides even if that observer does not run.
            player.setOnPositionListener(object : JzvdStdTikTok.OnPositionListener {
                override fun onPosition(current: Long, duration: Long) {
                    activity?.runOnUiThread {
                        controller.setSeekBar(current.toInt(), duration.toInt())
                        controller.end_shadow.visibility=View.GONE
                        controller.img_cover.visibility=View.GONE
                        controller.onClick {
                            if (controller.layout_top.visibility != View.VISIBLE) {
                                controller.layout_top.visibility = View.VISIBLE
                                controller.layout_bottom.visibility = View.VISIBLE
                                controller.start_button.visibility = View.VISIBLE
                            } else {
                                controller.layout_top.visibility = View.GONE
                                controller.layout_bottom.visibility = View.GONE
                                controller.start_button.visibility = View.GONE
                            }
                        }
                    }
                }
            })

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Subscribe
    fun refreshCommentNum(data: CommentEvent){
        if(adapter.data.size==0) return

        // Updates the count on the first item whose mediaId matches the event; with no match,
        // nothing changes.
        val model = adapter.data.find { data.videoId==it.mediaId }
        if (model != null) {
            model.commentCount = data.num
            // The text is written to the controller on the page at `currentPosition`.
            val shortController = adapter.getViewByPosition(currentPosition,R.id.controller) as ShortController
            shortController.tvComment.text= data.num.formatCount()
        }

    }


    @Subscribe
    fun stopVp(data: StopVpEvent){
        if(data.stop){
            // `StopVpEvent` locks or unlocks paging by switching the layout manager's `canScroll`
            // flag.
            mViewPagerLayoutManager.canScroll=false
        }
        else{
            mViewPagerLayoutManager.canScroll=true

        }
    }

    companion object {
        const val DEFAULT_TYPE = 0
        /**
         * Stores the starting page, feed type, position, search key and optional JSON list under
         * the keys `initView` reads; a null JSON makes `initView` fetch page 1 instead.
         */
        fun newInstance(page: Int, type: Int,searchKey:String, currentPosition: Int, json: String?): V4HomeFragment {
            val fragment = V4HomeFragment()
            val args = Bundle()
            args.putInt("pageNo", page)
            args.putInt("type", type)
            args.putInt("mCurrentPosition", currentPosition)
            args.putString("searchKey",searchKey)
            args.putString("json",json)
            fragment.arguments = args
            return fragment
        }

    }
}
