/*
 * Shows one short-video item in a vertical, page-by-page list and plays it in an embedded player,
 * with paid-access prompts, speed selection and playback line switching. The item arrives as JSON
 * in the intent, or is loaded by id through the view model when that JSON gives no item. The
 * adapter only ever holds that item at index 0, so every helper reads data[0] or the recycler's
 * first child. When the layout manager reports its first layout, autoPlayVideo binds the page's
 * controls and posts the item to itemLiveData. EventBus events mark the page for a reload on
 * resume and patch the comment count in place.
 */
package com.obnelix.module_shortvideo.search

import pagerlistener.ViewPagerListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.OrientationHelper
import cn.jzvd.JZDataSource
import cn.jzvd.Jzvd
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.obnelix.lib_common.base.BaseActivity
import com.obnelix.lib_common.currentLineName
import com.obnelix.lib_common.dialog.SpeedPopupView
import com.obnelix.lib_common.entity.ShortVideoItem
import com.obnelix.lib_common.formatCount
import com.obnelix.lib_common.visibleOrGone
import com.obnelix.lib_common.loadImage
import com.obnelix.lib_common.canWatchVideo
import com.obnelix.lib_common.splitUrls
import com.obnelix.lib_common.showPayDialog
import com.obnelix.lib_common.onClick
import com.obnelix.lib_common.resolveUrl
import com.obnelix.lib_jzvideo.ijk.JZMediaExo
import com.obnelix.lib_jzvideo.tiktok.JzvdStdTikTok
import com.obnelix.lib_jzvideo.tiktok.ViewPagerLayoutManager
import com.obnelix.lib_utils.event.DynamicCommentEvent
import com.obnelix.lib_utils.event.MessageEvent
import com.obnelix.module_mine.mine.ObserverDispatcher2
import com.obnelix.module_mine.mine.StateObserver
import com.obnelix.module_mine.question.SwitchingObserver2
import com.obnelix.module_mine.vip.DispatchObserver
import com.obnelix.module_shortvideo.R
import com.obnelix.module_shortvideo.controller.DynamicController
import com.obnelix.module_shortvideo.databinding.ActivityPlaySearchListBinding
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.core.PopupInfo

class DynamicListActivity : BaseActivity<SearchViewModel, ActivityPlaySearchListBinding>() {

    /**
     * Created in initView and reused for every page, so startPlayback only re-points its speed
     * listener at the current player.
     */
    lateinit var speedPopupView: SpeedPopupView

    private var tikTokAdapter: DynamicTikTokAdapter? = null
    private var layoutManager: ViewPagerLayoutManager? = null
    var currentItem: ShortVideoItem? = null
    /**
     * Set by refreshData while another screen is in front and cleared in onResume, so a flagged
     * reload runs once.
     */
    private var needRefresh = false
    override fun initView() {
        // Stops playback left by any other screen before this list creates its own player.
        Jzvd.releaseAllVideos()
        // Paired with unregister in onDestroy, so the two @Subscribe methods only receive events
        // while this activity exists.
        EventBus.getDefault().register(this)
        Jzvd.setVideoImageDisplayType(0)
        mBinding.layoutToolbar.imgBack.onClick {
            finish()
        }
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.layoutToolbar.clTitleBar)
        mBinding.layoutToolbar.imgBack.setImageResource(com.obnelix.lib_resource.R.drawable.ic_iconbackarrow_white)
        mBinding.viewBottom.visibleOrGone(false)
        speedPopupView = SpeedPopupView(this)

    }

    override fun initData() {
        layoutManager = ViewPagerLayoutManager(this, OrientationHelper.VERTICAL)

        mBinding.rvTiktok.layoutManager = layoutManager
        mBinding.refresh.setEnableRefresh(false)
        mBinding.refresh.setEnableLoadMore(false)
        // A missing extra becomes the text "null" through toString, so the branch below covers
        // both an absent and an unparsable item.
        currentItem = GsonUtils.fromJson(intent.getStringExtra("dynamicItem").toString(), ShortVideoItem::class.java)
        tikTokAdapter = DynamicTikTokAdapter().apply {
            this.activity = this@DynamicListActivity
        }
        mBinding.rvTiktok.adapter = tikTokAdapter
        // With no item, the page stays empty until loadDynamic returns; with one, the adapter gets
        // a single-element list, which fixes the index 0 used everywhere else.
        currentItem.apply {
            if (this==null){
                intent.getStringExtra("id")?.let {
                    viewModel.loadDynamic(it)
                }
            }else{
                tikTokAdapter?.setList(listOf(this))
            }
        }


    }

    override fun initListener() {
        viewModel.messageLiveData.observe(this, SwitchingObserver2(this,9))
        // Playback only starts here, once the layout manager has laid out the first page, because
        // autoPlayVideo needs the recycler's first child to exist.
        layoutManager!!.setOnViewPagerListener(object : ViewPagerListener {
            override fun onInitComplete() {
                autoPlayVideo(this@DynamicListActivity)
            }

            override fun onPageSelected(position: Int, isBottom: Boolean) {

            }

            override fun onPageRelease(isNext: Boolean, position: Int) {

            }
        })
        viewModel.itemLiveData.observe(this, ObserverDispatcher2(this,12))
        viewModel.stateLiveData.observe(this, StateObserver(this,16))
        viewModel.vipLiveData.observe(this, DispatchObserver(this,9))
    }

    override fun getLayoutResId2(): Int = R.layout.activity_play_search_list


    /**
     * Needs at least one adapter item, since all arguments come from data[0]. When payType is 3,
     * the dialog gets the item's userLevel as its amount; any other payType sends goldPayUnit.
     * After the dialog's callback, the item is reloaded by mediaId so its access fields are
     * current.
     */
    fun showNoTimeDialog() {
        tikTokAdapter?.apply {
            showPayDialog(
                this@DynamicListActivity,
                if (data[0].payType==3) data[0].userLevel else data[0].goldPayUnit,
                1,
                data[0].payType,
                !data[0].preview,
                data[0].mediaId
            ) {
                currentItem?.mediaId?.let {
                    viewModel.loadDynamic(it)
                }
            }
        }
    }

    override fun onBackPressed() {
        // When the player itself handles the back press, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        Jzvd.releaseAllVideos()
        EventBus.getDefault().unregister(this)
    }

    override fun onPause() {
        super.onPause()
        Jzvd.goOnPlayOnPause()
    }

    override fun onResume() {
        super.onResume()
        // A flagged page drops its player and reloads the first item instead of resuming, so it
        // shows data that changed elsewhere. Other resumes just continue the paused video.
        if (needRefresh) {
            needRefresh = false
            Jzvd.releaseAllVideos()
            tikTokAdapter?.apply {
                viewModel.loadDynamic(data[0].mediaId)
            }
        } else {
            Jzvd.goOnPlayOnResume()

        }
    }

    @Subscribe
    fun refreshData(even: MessageEvent) {
        // Only this event code marks the page. The reload waits until onResume rather than running
        // while the activity is in the background.
        if (even.code == 10029) {
            needRefresh = true
        }
    }


    @Subscribe
    fun refreshDynamicCommentNum(data: DynamicCommentEvent) {
        // Updates both the stored count and the on-screen text of every item whose mediaId matches
        // the event. Items stay in the list as they are.
        tikTokAdapter?.apply {
            this.data.let {
                for (i in it.indices) {
                    if (it[i].mediaId == data.dynamicId) {
                        it[i].commentCount=data.num
                        (getViewByPosition(i, R.id.controller) as DynamicController).tvComment.text = (it[i].commentCount).formatCount()
                    }
                }
            }
        }
    }
    companion object{
        /**
         * 默认的位置
         */
        const val DEFAULT_POSITION = 0
        /**
         * Replaces the item at index 0 only when the adapter already holds one, then rebuilds
         * playback on the recycler's first child. All videos are released before setup. When the
         * item has no video URL, the old player stays released and nothing new starts.
         */
        fun startPlayback(activity: DynamicListActivity, item:ShortVideoItem){

            activity.currentItem=item
            if (activity.tikTokAdapter != null&&(activity.tikTokAdapter?.data?.size ?: 0) > DEFAULT_POSITION) {
                activity.tikTokAdapter!!.data.set(DEFAULT_POSITION,item)

            }
            val jzvdStd = activity.mBinding.rvTiktok.getChildAt(0).findViewById<JzvdStdTikTok>(R.id.player)
            val controller= activity.mBinding.rvTiktok.getChildAt(0).findViewById<DynamicController>(R.id.controller)
            Jzvd.releaseAllVideos()
            val videoUrlList = splitUrls(item.article?.videoUrl)
            if (videoUrlList.isNotEmpty()) {
                // Only the first URL from the split list is played, and looping keeps that single
                // clip repeating.
                val source = JZDataSource(videoUrlList[DEFAULT_POSITION].resolveUrl(), "")
                source.looping = true
                jzvdStd.setUp(
                    source, DEFAULT_POSITION, JZMediaExo::class.java
                )
                controller.bind(item){
                    activity.showNoTimeDialog()
                }
                activity.speedPopupView.setOnCheckSpeedClickListener(SpeedSelectListener(jzvdStd))
                jzvdStd.tvSpeed.onClick {
                    activity.speedPopupView.popupInfo = PopupInfo().apply {
                        autoDismiss = true
                        popupPosition = PopupPosition.Right
                    }
                    activity.speedPopupView.show()
                }
                // Gives the player the item, the activity and the controller, so the listener can
                // react to playback position for this item.
                jzvdStd.setOnPositionListener(
                    PreviewLimitListener(
                        item,
                        jzvdStd,
                        activity,
                        controller
                    )
                )
                jzvdStd.startVideoAfterPreloading()
            }
        }

        /**
         * 自动播放视频
         */
        private fun autoPlayVideo(activity: DynamicListActivity) {
            // Both guards return quietly when the first page has not been laid out yet, so an
            // early callback does nothing.
            if (activity.mBinding.rvTiktok == null) {
                return
            }
            if ( activity.mBinding.rvTiktok.getChildAt(DEFAULT_POSITION)==null){
                return
            }
            val clickView =  activity.mBinding.rvTiktok.getChildAt(DEFAULT_POSITION).findViewById<ImageView>(R.id.clickView)
            val controller =  activity.mBinding.rvTiktok.getChildAt(DEFAULT_POSITION).findViewById<DynamicController>(R.id.controller)
            val jzvdStdTikTok =  activity.mBinding.rvTiktok.getChildAt(DEFAULT_POSITION).findViewById<JzvdStdTikTok>(R.id.player)
            // Switching lines reloads the first item's first URL and cover, then calls
            // autoPlayVideo again. That call re-binds this click handler and posts the item once
            // more.
            controller.ll_change.onClick {
                val line = currentLineName()

                controller.tv_switch_line.text = line
                Jzvd.releaseAllVideos()
                val videoUrlList = splitUrls(activity.tikTokAdapter!!.data[DEFAULT_POSITION].article?.videoUrl)
                if (videoUrlList.isEmpty()) return@onClick
                val source1 = JZDataSource(videoUrlList[DEFAULT_POSITION].resolveUrl(),"")
                source1.looping = true
                controller.img_cover.loadImage(activity.tikTokAdapter!!.data[DEFAULT_POSITION].article?.articleCoverImg)
                jzvdStdTikTok.setUp(source1, DEFAULT_POSITION, JZMediaExo::class.java)
                activity.showToast("成功切换至$line")
                autoPlayVideo(activity)
            }
            // Shows the stored line name, or the default label when none has been saved.
            controller.tv_switch_line.text= SPUtils.getInstance().getString("currentLineName", "线路切换")
            // Hides the click overlay so touches go to the player controls.
            clickView.visibility = View.GONE
            val controller2 =  activity.mBinding.rvTiktok.getChildAt(DEFAULT_POSITION).findViewById<DynamicController>(R.id.controller)
            activity.tikTokAdapter?.apply {
                controller2.bind(data[DEFAULT_POSITION]) {
                    activity.showNoTimeDialog()
                }
                // An item that cannot be watched but has preview set is fetched again by mediaId;
                // every other case posts the adapter's own item straight to itemLiveData.
                if (!canWatchVideo(data[DEFAULT_POSITION])) {
                    if (data[DEFAULT_POSITION].preview) {
                        activity.viewModel.loadDynamic(data[DEFAULT_POSITION].mediaId)
                    } else {
                        activity.viewModel.itemLiveData.value =
                            data[DEFAULT_POSITION]
                    }
                } else {
                    activity.viewModel.itemLiveData.value =
                        data[DEFAULT_POSITION]
                }
            }


        }

    }


}
