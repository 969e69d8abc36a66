/*
 * Plays a list passed in as JSON, one video per vertical page, starting at the item that was
 * picked. initView drops banner rows and rows without video, then maps the picked position into
 * the filtered list. The layout manager's callbacks start play when a page is laid out or selected
 * and release players when a page leaves. While a locked item plays, play watches its progress and
 * stops it at the preview limit to offer payment. A purchase runs post2, then switchPost, then
 * getMediaVideoUrl, then switchMediaInfo, which puts the reloaded item in place and plays it
 * again.
 */
package com.obnelix.module_shortvideo.search

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import cn.jzvd.Jzvd
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.obnelix.lib_common.base.BaseActivity
import com.obnelix.lib_common.canWatchVideo
import com.obnelix.lib_common.entity.ShortVideoItem
import com.obnelix.lib_common.getVideoLookdLimit
import com.obnelix.lib_common.onClick
import com.obnelix.lib_common.showPayDialog
import com.obnelix.lib_jzvideo.tiktok.JzvdStdTikTok
import com.obnelix.lib_jzvideo.tiktok.ViewPagerLayoutManager
import com.obnelix.module_shortvideo.R
import com.obnelix.module_shortvideo.controller.ShortController
import com.obnelix.module_shortvideo.databinding.ActivityPlaySearchListBinding
import com.obnelix.module_shortvideo.home.TikTokRecyclerViewAdapter
import pagerlistener.ViewPagerListener

/**
 * Plays the list a search or topic page passed as "videoList", one video a page, from
 * "currentPosition"; an item that cannot be watched plays its preview and then asks to pay.
 */
class PlaySearchListActivity : BaseActivity<SearchViewModel, ActivityPlaySearchListBinding>() {
    val adapter = TikTokRecyclerViewAdapter()
    private lateinit var layoutManager: ViewPagerLayoutManager
    /**
     * Index into the filtered adapter data, not into the list passed in. play updates it whenever
     * it starts a page.
     */
    var currentPosition = 0

    override fun getLayoutResId2() = R.layout.activity_play_search_list

    override fun initView() {
        binding.layoutToolbar.imgBack.onClick { finish() }
        binding.refresh.setEnableRefresh(false)
        binding.refresh.setEnableLoadMore(false)
        adapter.activity = this
        layoutManager = ViewPagerLayoutManager(this, RecyclerView.VERTICAL)
        binding.rvTiktok.layoutManager = layoutManager
        binding.rvTiktok.adapter = adapter
        val json = intent.getStringExtra("videoList")
        val list: List<ShortVideoItem> = if (json.isNullOrEmpty()) emptyList()
        else GsonUtils.fromJson(json, object : TypeToken<List<ShortVideoItem>>() {}.type)
        // Banner rows of the source list are not played.
        adapter.setList(list.filter { it.bannerBean == null && it.video != null })
        // The "currentPosition" extra counts rows of the unfiltered list, so the item is picked
        // there. For example, with a banner at 0 and position 2 picked, the item is found at 1 of
        // the filtered data.
        val picked = list.getOrNull(intent.getIntExtra("currentPosition", 0))
        // An item that was filtered out, or a position out of range (null item), gives -1 from
        // indexOf, so the list starts at 0.
        currentPosition = adapter.data.indexOf(picked).coerceAtLeast(0)
        binding.rvTiktok.scrollToPosition(currentPosition)
    }

    override fun startObserve() {
        layoutManager.setOnViewPagerListener(object : ViewPagerListener {
            // play needs the page's view, so the first play waits until the layout manager reports
            // the first layout done.
            override fun onInitComplete() = play(currentPosition)

            override fun onPageRelease(isNext: Boolean, position: Int) = Jzvd.releaseAllVideos()

            override fun onPageSelected(position: Int, isBottom: Boolean) {
                // Plays on a real page change, or on the same page when no player is current, as
                // after onPageRelease released them all.
                if (position != currentPosition || Jzvd.CURRENT_JZVD == null) play(position)
            }
        })
        // After a purchase the item is loaded again with its full address.
        viewModel.switchPost.observe(this) { adapter.data.getOrNull(currentPosition)?.let { viewModel.getMediaVideoUrl(it.mediaId) } }
        viewModel.switchMediaInfo.observe(this) {
            // Swaps the reloaded item in at the page still showing and redraws that row. play is
            // posted so it runs after the row has been rebound.
            adapter.data[currentPosition] = it
            adapter.notifyItemChanged(currentPosition)
            binding.rvTiktok.post { play(currentPosition) }
        }
    }

    private fun play(position: Int) {
        // An out-of-range position returns before anything changes.
        val item = adapter.data.getOrNull(position) ?: return
        currentPosition = position
        // currentPosition is set before this check, so a page that has no view yet still counts as
        // the current one.
        val page = layoutManager.findViewByPosition(position) ?: return
        val player = page.findViewById<JzvdStdTikTok>(R.id.player)
        val controller = page.findViewById<ShortController>(R.id.controller)
        // The controller's pay button opens the same dialog that the preview limit does.
        controller.setOnPayClick(item) { showNoTimeDialog(item) }
        player.setOnPositionListener(object : JzvdStdTikTok.OnPositionListener {
            // Progress updates are moved onto the UI thread before they touch the controller's
            // views.
            override fun onPosition(current: Long, duration: Long) = runOnUiThread {
                controller.setSeekBar(current.toInt(), duration.toInt())
                controller.img_cover.visibility = ImageView.GONE
                // The limit is multiplied by 1000 to compare with current. For example, with a
                // limit of 15 a locked item stops once current reaches 15000.
                if (!canWatchVideo(item) && current >= getVideoLookdLimit() * 1000L) {
                    // Every player stops before the dialog opens.
                    Jzvd.releaseAllVideos()
                    controller.setOnPayClick(item) { showNoTimeDialog(item) }
                    showNoTimeDialog(item)
                }
            }
        })
        player.startVideoAfterPreloading()
    }

    fun showNoTimeDialog(item: ShortVideoItem) {
        // payType 3 shows the item's userLevel as the price, and any other payType shows its
        // goldPayUnit. Confirming calls post2, whose success reloads the item through switchPost.
        showPayDialog(this, if (item.payType == 3) item.userLevel else item.goldPayUnit, 4, item.payType, !item.preview) {
            viewModel.post2(item.mediaId, 2, this)
        }
    }

    override fun onPause() {
        super.onPause()
        // The current player pauses and resumes with the screen. onDestroy releases all players
        // when the screen closes.
        Jzvd.goOnPlayOnPause()
    }

    override fun onResume() {
        super.onResume()
        Jzvd.goOnPlayOnResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        Jzvd.releaseAllVideos()
    }
}
