/*
 * Shows the detail screen for one short video. initView reads the id, category and up-video flag
 * from the intent and sets up the views. initData requests a banner, a category list and the
 * detail. setData fills the JZ player, the pay prompts, the tags, the owner header and a tab pager
 * from videoItem. Playback access depends on canWatchVideo and the item's payType: 2 leads to a
 * coin purchase, and 1, 3 and 4 lead to the VIP page or a level or VIP check. The activity
 * registers with EventBus in initView and unregisters in onDestroy, where it also reports the last
 * playback position.
 */
package com.obnelix.module_shortvideo.detail

import com.obnelix.lib_common.blur
import com.obnelix.lib_common.netLaunch
import com.obnelix.lib_common.navigate
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.camera.core.impl.ListAndTabCallbacks
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import cn.jzvd.JZDataSource
import cn.jzvd.Jzvd
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.obnelix.lib_common.adapter.ViewPagerIndicatorBinder
import com.obnelix.lib_common.base.BaseActivity
import com.obnelix.lib_common.canWatchVideo
import com.obnelix.lib_common.checkLogin
import com.obnelix.lib_common.dialog.CoinPayDialog
import com.obnelix.lib_common.dialog.ShareDialog
import com.obnelix.lib_common.dialog.SpeedPopupView
import com.obnelix.lib_common.dialog.V2CommentDialog
import com.obnelix.lib_common.entity.RefreshVideoEvent
import com.obnelix.lib_common.entity.ShortVideoItem
import com.obnelix.lib_common.enums.MediaType
import com.obnelix.lib_common.formatCount
import com.obnelix.lib_common.launchRequest
import com.obnelix.lib_common.loadBitmap
import com.obnelix.lib_common.loadImage
import com.obnelix.lib_common.onClick
import com.obnelix.lib_common.getVideoLookdLimit
import com.obnelix.lib_common.repository.getCommentRepository
import com.obnelix.lib_common.repository.getVideoRepository
import com.obnelix.lib_common.checkVip
import com.obnelix.lib_common.switchLine
import com.obnelix.lib_jzvideo.custom.JzvdStdCustom
import com.obnelix.lib_jzvideo.ijk.JZMediaNoCacheExo
import com.obnelix.lib_utils.event.CommentEvent
import com.obnelix.lib_utils.event.MessageEvent
import com.obnelix.module_mine.mine.ObserverDispatcher
import com.obnelix.module_mine.mine.ObserverDispatcher2
import com.obnelix.module_mine.question.SwitchingObserver
import com.obnelix.module_mine.question.SwitchingObserver2
import com.obnelix.module_mine.vip.ChangeObserver
import com.obnelix.module_mine.wallet.RefreshListener
import com.obnelix.module_shortvideo.R
import com.obnelix.module_shortvideo.adapter.TypeH5TopicAdapter
import com.obnelix.module_shortvideo.databinding.ActivityVideoDetailBinding
import com.obnelix.module_shortvideo.up.UpVideoFragment
import com.obnelix.module_shortvideo.up.VideoListFragment
import com.obnelix.module_shortvideo.video.item.VideoListItemViewModel
import com.lxj.xpopup.enums.PopupPosition
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import com.lxj.xpopup.core.PopupInfo
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.zackratos.ultimatebarx.ultimatebarx.statusBar
import com.zackratos.ultimatebarx.ultimatebarx.addStatusBarTopPadding
import util.DurationFormatter
import com.obnelix.lib_common.R as CommonR
import com.obnelix.lib_resource.R as ResR

/**
 * Overrides the BaseActivity hooks initView, initData, startObserve and getLayoutResId2, using
 * VideoListItemViewModel for requests and LiveData and ActivityVideoDetailBinding for views.
 */
class VideoDetailActivity : BaseActivity<VideoListItemViewModel, ActivityVideoDetailBinding>() {
    /**
     * Current detail item; setData and updatePayHint read it, and most click handlers wrap their
     * work in videoItem?.let so they do nothing while it is null.
     */
    var videoItem: ShortVideoItem? = null
    /**
     * lateinit: assigned only in the up-owner branch of setData.
     */
    lateinit var videoFragment: UpVideoFragment
    /**
     * Rebuilt on every setData call with the item's category and a media type argument.
     */
    lateinit var videoListFragment: VideoListFragment
    lateinit var commonNavigator: CommonNavigator
    lateinit var shareDialog: ShareDialog
    /**
     * Taken from the upVideo extra; it picks UP_VIDEO over VIDEO codes for detail, purchase and
     * reload requests and decides which header gets status bar padding.
     */
    var isUpVideo = false
    lateinit var speedPopupView: SpeedPopupView
    lateinit var commentDialog: V2CommentDialog
    lateinit var adapter : TypeH5TopicAdapter
    /**
     * When true, onDestroy reports progress 0 instead of the player's position.
     */
    var isPaused = false
    /**
     * Filled from the id extra; a missing extra yields the text "null" because toString is called
     * on a nullable String.
     */
    var videoId = ""
    /**
     * Only ever set to false, so recordPlay runs at most once per activity instance, on the first
     * progress callback.
     */
    var isFirstPlay = true

    /**
     * Page number sent with the category list request in initData.
     */
    var page = 1
    /**
     * May be null when the extra is missing; it is passed unchanged to the category list request.
     */
    var categoryId: String? = ""
    override fun initView() {
        statusBar {
            fitWindow = false
            light = true
        }
        // Registered here so the @Subscribe methods can receive events; onDestroy unregisters it.
        EventBus.getDefault().register(this)
        speedPopupView = SpeedPopupView(this)
        shareDialog = ShareDialog(this@VideoDetailActivity)
        categoryId = intent.getStringExtra("categoryId")
        adapter = TypeH5TopicAdapter(this@VideoDetailActivity)
        videoId = intent.getStringExtra("id").toString()
        isUpVideo = intent.getBooleanExtra("upVideo", false)
        // Only the header used in this mode gets top padding, because the status bar is set not to
        // fit the window.
        if (isUpVideo) {
            binding.clUpTop.addStatusBarTopPadding()
        } else {
            binding.clTop.addStatusBarTopPadding()

        }
        // Stops any player still active elsewhere before setData sets up this screen's own player.
        Jzvd.releaseAllVideos()
        //设置封面显示类型
        Jzvd.setVideoImageDisplayType(0)

        commentDialog = V2CommentDialog(this)
        // Sizes the blurred pay background to the screen width minus a 24dp margin at a 343:165
        // ratio; for a 1080 px width and a 72 px margin, 1008 * 165 / 343 gives 484 px with
        // integer division.
        val layoutParams = binding.imgPayBlur.layoutParams
        layoutParams.height = (ScreenUtils.getScreenWidth() - resources.getDimensionPixelOffset(ResR.dimen.dp_24)) * 165 / 343
        binding.imgPayBlur.layoutParams = layoutParams


        binding.refresh.setOnRefreshListener(com.obnelix.module_mine.wallet.RefreshListener(this, 1))
        binding.refreshRv.setOnLoadMoreListener(ListAndTabCallbacks(this, 1))
        binding.refreshRv.setOnRefreshListener(DetailRefreshListener(this, 0))
        commonNavigator = CommonNavigator(this)

        binding.imgUpBack.onClick {
            finish()
        }
        // Follow fires only when the item has an owner id, and loading is shown while focusUps
        // runs.
        binding.tvUpFocus.onClick {
            videoItem?.upSimpleInfoPo?.upInfoId?.let {
                setLoadingVisible(true)
                viewModel.focusUps(it)
            }
        }
        binding.imgUpHead.onClick {
            videoItem?.upSimpleInfoPo?.let {
                navigate("/up/UpMainActivity") {
                    putString("upInfo", "")
                    putString("upId", it.upInfoId)
                }
            }
        }
        // Repeated taps do not reopen a showing dialog, but each tap refreshes its cover image and
        // title from the current item.
        binding.llShare.onClick {//分享
            if (!shareDialog.isShow) {
                shareDialog.popupInfo = PopupInfo().apply { hasShadowBg = true }
                shareDialog.show()
            }
            videoItem?.let {
                shareDialog.imgPic.loadImage(it.video?.videoCoverImg.toString())
                shareDialog.tvTitle.text = it.video?.videoTitle.toString()
            }
        }
        // Runs only when checkLogin(false) returns true; payType 1, 3 and 4 open the VIP page, and
        // 2 opens a coin purchase dialog.
        binding.llType.onClick {
            if (checkLogin(false)) {
                val dialog = CoinPayDialog(this@VideoDetailActivity)
                videoItem?.let {
                    when (it.payType) {
                        1, 4 -> {
                            navigate("/mine/BecomeVipActivity")//成为VIP
                        }
                        2 -> {
                            val unit = it.goldPayUnit
                            // A zero coin price leaves the handler without showing the dialog.
                            if (unit==0){return@onClick}
                            dialog.popupInfo = PopupInfo()
                            dialog.show()
                            val balance = "支付${unit}金币购买完整版"
                            dialog.tv_title.text = "温馨提示"
                            dialog.tv_balance.text = balance
                            dialog.tv_become_vip.text = "购买视频"
                            dialog.tv_invite.text = "取消"
                            dialog.tv_become_vip.onClick {
                                // The purchase uses the same UP_VIDEO or VIDEO code as the detail
                                // request; its result comes back through buyData.
                                viewModel.buyVideo(videoId, if (isUpVideo) MediaType.UP_VIDEO.code else MediaType.VIDEO.code, this@VideoDetailActivity)
                                dialog.dismiss()
                            }
                            dialog.tv_invite.onClick {
                                dialog.dismiss()
                            }
                        }
                        3 -> {
                            navigate("/mine/BecomeVipActivity")//成为VIP
                        }
                    }
                }
            }
        }
    }

    /**
     * Fires the banner, category list and detail requests; their results reach the screen through
     * the LiveData observers registered in startObserve.
     */
    override fun initData() {
        viewModel.getBanner("video_detail_page")
        viewModel.getCategoryVideoList(categoryId, page)
        viewModel.getVideoDetail(videoId, if (isUpVideo) MediaType.UP_VIDEO.code else MediaType.VIDEO.code)
    }

    override fun startObserve() {
        viewModel.uiState.observe(this, DetailObserver(this, 0))
        binding.imgBack.onClick { onBackPressed() }
        binding. rlNoPay.onClick { }
        // After login, a viewer allowed the full video restarts playback through the player's
        // retry button; otherwise showNoTimeDialog offers VIP or purchase.
        binding.tvPay.onClick {
            if (checkLogin(true)) {
                if (canWatchVideo(videoItem)) {//可观看完整视频时直接重新播放
                    binding.player.mRetryBtn.performClick()
                } else {
                    showNoTimeDialog()
                }
            }
        }
        // Hides the pay overlay and replays the preview through the player's replay control.
        binding.tvFree.onClick {
          binding.rlNoPay.visibility = View.GONE
            binding.player.ll_replay.performClick()
        }
        binding.player.setOnCompleteListener(androidx.core.view.inputmethod.CameraAndPlayerCallbacks(this, 3))

        binding.llBecomeVip.onClick {
            if (checkLogin(false)) {
                navigate("/mine/BecomeVipActivity")//成为VIP
            }
        }
        // The like state and count are flipped locally first, then the UI is updated, then
        // putVideoLike sends the change; for favorCount 10 and fakeFavorCount 5, liking shows 16
        // and unliking again shows 15.
        binding.llLike.onClick {//点赞
            if (checkLogin(true)) {
                netLaunch {
                    videoItem?.let {
                        it.hasFavor = !it.hasFavor
                        if (it.hasFavor) {
                            it.favorCount++
                        } else {
                            it.favorCount--
                        }
                        // View changes and the RefreshVideoEvent post go through the main looper,
                        // so they run on the main thread whatever dispatcher netLaunch uses.
                        Handler(Looper.getMainLooper()).post {
                            videoItem?.let { videoItem ->
                                EventBus.getDefault().post(RefreshVideoEvent(videoItem))
                            }
                            binding.imgLike.setImageResource(if (it.hasFavor) ResR.drawable.ic_iconliked_1 else ResR.drawable.ic_icon_like_24)
                            binding.tvHeartNum.text = (it.favorCount + it.fakeFavorCount).formatCount()
                        }
                        getCommentRepository().putVideoLike(videoId, it.mediaType)
                    }
                }
            }
        }

        // Back press and drag cannot close the comment dialog; setupComments gets the comment
        // count and media id only once an item is loaded.
        binding.llMsg.onClick {

                val dialog = PopupInfo()
                dialog.isDismissOnBackPressed = false
                dialog.enableDrag = false
                commentDialog.popupInfo = dialog
                commentDialog.show()
                videoItem?.let {
                    commentDialog.setupComments(it.commentCount, it.mediaId, 1)
                }

        }


        //倍数切换回调
        speedPopupView.setOnCheckSpeedClickListener(object : SpeedPopupView.OnSpeedCheckedListener {
            // Both the player's speed field and its media engine are set, so the displayed speed
            // and the playback speed stay in step.
            override fun onSpeedChecked(speedValue: Float) {
                binding.player.setCurrentSpeed(speedValue)
                binding.player.mediaInterface.setSpeed(speedValue)
            }
        })

        //进度回调
        binding.player.setOnPositionListener(object : JzvdStdCustom.OnPositionListener {
            // recordPlay receives the media id as a string plus the item's media type; if
            // videoItem is still null nothing is recorded, yet isFirstPlay is cleared anyway.
            override fun onProgress(duration: Long, currentPosition: Long) {
                //首次回调进度时记录一次播放
                if (isFirstPlay) {
                    videoItem?.let {
                        viewModel.recordPlay(it.mediaId.toString(), it.mediaType)
                    }
                    isFirstPlay = false
                }
            }


            // Schedules a task 500 ms later and refreshes the pay prompts at once from the current
            // item.
            override fun onDelayed() {

               Handler(Looper.getMainLooper()).postDelayed(
                   androidx.core.widget.DelayedUiTask(this@VideoDetailActivity, 4), 500)
                updatePayHint(videoItem)
            }
        })
        viewModel.videoData.observe(this, SwitchingObserver(this, 7))
        viewModel.bannerData.observe(this, ChangeObserver(this, 5))
        viewModel.videoListData.observe(this, ObserverDispatcher(this, 15))
        viewModel.focusData.observe(this, SwitchingObserver2(this, 5))
        viewModel.uiState.observe(this, ObserverDispatcher2(this, 9))
        viewModel.buyData.observe(this, DetailObserver(this, 1))
    }

    override fun getLayoutResId2(): Int =
        R.layout.activity_video_detail

    /**
     * Fills every view from videoItem and wires the speed, line switch and tab controls; calling
     * it again, as the line switch does, sets up the player source, fragments and pager adapter
     * anew.
     */
    fun setData() {
        videoItem?.let {
            binding.player.tvSpeed.onClick {
                val dialog = PopupInfo()
                dialog.hasShadowBg = true

                dialog.popupPosition = PopupPosition.Right
                speedPopupView.popupInfo = dialog
                speedPopupView.show()
                // The current speed is read only from a JZMediaNoCacheExo engine; titles are
                // parsed by dropping "x", so a title of 1.5x matches speed 1.5f.
                if (binding.player.mediaInterface is JZMediaNoCacheExo) {
                    //找到当前播放倍速对应的item并选中
                    val checkPosition = speedPopupView.adapter.data.indices.firstOrNull {
                        (binding.player.mediaInterface as JZMediaNoCacheExo).speed == speedPopupView.adapter.data[it].title
                            .replace("x", "")
                            .toFloat()
                    }

                    // No entry is checked when no title equals the current speed.
                    if (checkPosition != null) {
                        speedPopupView.adapter.setCheckedPosition(checkPosition)
                    }
                }
            }
            binding.player.posterImageView.loadImage(it.video?.videoCoverImg)
            updatePayHint(it)
            // setVip receives whether the full video is allowed; the preview limit is multiplied
            // by 1000, so 30 becomes 30000, while the pay hint prints the same limit as seconds.
            binding.player.setVip(canWatchVideo(videoItem))
            binding.player.noVipCanWatchTime = getVideoLookdLimit() * 1000
            binding.tvTitle.text = it.video?.videoTitle
            binding.tvHeartNum.text = (it.favorCount + it.fakeFavorCount).formatCount()
            binding.tvCoin.text = it.commentCount.formatCount()
            // Old tag views are cleared first so repeated setData calls do not duplicate them.
            binding.tvType.removeAllViews()
            binding.tvVideoTime.text =
                "影片时长：${it.video?.videoDuration?.let(DurationFormatter::formatDuration)}${"\n购买价格："}${it.goldPayUnit}${ "金币"}"
            binding.imgLike.setImageResource(if (it.hasFavor) ResR.drawable.ic_iconliked_1 else ResR.drawable.ic_icon_like_24)
            if (it.tagList != null) {
                // Each tag name becomes an inflated chip whose view tag holds the name; tapping it
                // opens the search screen with that name and closes this activity.
                val selectList = it.tagList?.indices?.map { i ->
                    it.tagList!![i].tagName
                }?.map { tag ->
                    LayoutInflater.from(this@VideoDetailActivity)
                        .inflate(CommonR.layout.item_choose_tag_black_bao, null).apply {
                            this.tag = tag

                            findViewById<TextView>(R.id.tv).let {
                                it.setBackgroundResource(0)
                                it.text = "#$tag"
                                it.setTextColor(ContextCompat.getColor(
                                    this@VideoDetailActivity, ResR.color.colorAccent
                                ))
                                it.setOnClickListener {
                                    navigate("/video/SearchResultActivity") {
                                        putString("searchData", this@apply.tag as String)
                                    }
                                    finish()
                                }
                            }
                        }
                }

                binding.tvType.setChildren(selectList as ArrayList<View>)
            }
            binding.tvViewCount.text = (it.viewCount + it.fakeViewCount).formatCount()
            it.video?.let { video ->
                val duration = DurationFormatter.formatDuration(video.videoDuration)
                binding.tvDuration.text = "时长：$duration"
            }
            binding.tvCoin.text = it.commentCount.formatCount()
            // Only payTypes 1 to 4 change the badge; any other value leaves the previous icon and
            // text in place.
            when (it.payType) {
                1 -> {//升级VIP
                    binding.imgType.setImageResource(ResR.drawable.ic_video_vip)
                    binding.tvPayType.text = "升级VIP"
                }
                4 -> {//升级VIP
                    binding.imgType.setImageResource(ResR.drawable.ic_video_vip)
                    binding.tvPayType.text = "升级VIP"
                }
                3 -> {//LV
                    binding.imgType.setImageResource(ResR.drawable.ic_video_vip)
                    binding.tvPayType.text = "LV" + it.userLevel
                }
                2 -> {//2 金币
                    binding.imgType.setImageResource(ResR.drawable.ic_video_coin)
                    binding.tvPayType.text = "${it.goldPayUnit}${"金币"}"
                }
            }

            val url = it.video?.videoUrl
            val jzDataSource = JZDataSource(url, "")
            jzDataSource.looping = false
            //普通（非全屏）模式
            binding.player.setUp(
                jzDataSource,
                0, JZMediaNoCacheExo::class.java)
            // The cover is blurred, and the resulting bitmap is used for both the player's blur
            // layer and the pay overlay background.
            it.video?.videoCoverImg?.let {it1->
                blur(it1, this@VideoDetailActivity) { bitmap ->
                    binding.player.img_blur.setImageBitmap(bitmap)
                    binding.imgPayBlur.setImageBitmap(bitmap)
                }
            }
            // Shows the saved line name, or the default label when none has been saved.
            binding.tvSwitchLine.text = SPUtils.getInstance().getString("currentLineName", "线路切换")


            // The player state is read before releaseAllVideos; switchLine returns the new line
            // name, and setData then sets the player up again.
            binding.llChange.onClick {
                val currentState = binding.player.state
                Jzvd.releaseAllVideos()
                val name = switchLine()
                binding.tvSwitchLine.text = name
                showToast("成功切换至$name")
                setData()
                //切换前已开始播放时，从头重新播放
                if (currentState != 0) {
                    // Both progress bars are zeroed before start so the restart begins from zero
                    // on screen.
                    binding.player.bottom_seek_progress_30.progress = 0
                    binding.player.progressBar.progress = 0
                    binding.player.startButton.performClick()
                }
            }

            // The up-owner header and videoFragment are set only when the item has upSimpleInfoPo
            // and the page was opened as an up video. Pager page 0 reads videoFragment only in
            // that case.
            if (videoItem?.upSimpleInfoPo != null && isUpVideo) {
                binding.clUpTop.visibility = View.VISIBLE
                binding.imgBack.visibility = View.GONE
                binding.imgUpHead.loadImage(it.upSimpleInfoPo?.upAvatar)
                binding.tvUpNickname.text = it.upSimpleInfoPo?.upNickname
                binding.tvUpFans.text = "粉丝：${it.upSimpleInfoPo?.fans}"
                binding.tvUpFocus.text = when {
                    it.upSimpleInfoPo?.focus == true -> "已关注"
                    else -> "关注"
                }
                binding.tvUpFocus.setBackgroundResource(if (it.upSimpleInfoPo != null && it.upSimpleInfoPo!!.focus) ResR.drawable.rec_5_gray else ResR.drawable.rec_5_theme)
                videoFragment = UpVideoFragment.newInstance(
                    it.upSimpleInfoPo?.upInfoId,
                    MediaType.UP_VIDEO.code
                )

            } else {
                binding.clUpTop.visibility = View.GONE
                binding.imgBack.visibility = View.VISIBLE
            }
            // Repeats the header condition so tab titles, pager count and fragment choice match
            // whether videoFragment was created; with it there are two tabs, otherwise one.
            val hasUpTab = isUpVideo && it.upSimpleInfoPo != null
            val categoryId = videoItem?.categoryId
            // Despite its name this is a media type argument: the UP_VIDEO code for up videos,
            // otherwise 1.
            val mediaId = if (isUpVideo) MediaType.UP_VIDEO.code else 1
            videoListFragment = VideoListFragment().apply {
                arguments = Bundle().apply {
                    putString("categoryId", categoryId)
                    putInt("mediaType", mediaId)
                }
            }
            val itemTag = when {
                hasUpTab -> arrayListOf("TA的频道", "其TA推荐")
                else -> arrayListOf("其TA推荐")
            }

            // Keeping all pages (one or two) offscreen means swiping between tabs does not
            // recreate their fragments.
            binding.vp.offscreenPageLimit = itemTag.size
            binding.vp.adapter = object :
                FragmentStateAdapter(supportFragmentManager, lifecycle) {
                override fun getItemCount() = itemTag.size
                // Returns the stored instances; position 0 is the owner channel only when
                // hasUpTab, and every other position is the recommendation list.
                override fun createFragment(position: Int): Fragment {
                    return if (hasUpTab && position == 0) {
                        videoFragment
                    } else {
                        videoListFragment
                    }
                }
            }
            commonNavigator.isAdjustMode = false
            // Titles turn bold at 16sp when selected and return to normal 14sp when deselected; no
            // indicator is drawn because getIndicator returns null.
            commonNavigator.adapter = object : CommonNavigatorAdapter() {
                override fun getCount() = itemTag.size
                override fun getTitleView(
                    context: Context, pos: Int
                ): IPagerTitleView {
                    return object : SimplePagerTitleView(context) {
                        override fun onSelected(index: Int, totalCount: Int) {
                            setTextColor(mSelectedColor)
                            setTypeface(Typeface.DEFAULT, Typeface.BOLD)
                            textSize = 16F
                        }

                        override fun onDeselected(index: Int, totalCount: Int) {
                            setTextColor(mNormalColor)
                            setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
                            textSize = 14F
                        }
                    }.apply {
                        normalColor = resources.getColor(ResR.color.color_2e2e2e)
                        selectedColor = resources.getColor(ResR.color.black)
                        text = itemTag[pos]
                        setOnClickListener { binding.vp.currentItem = pos }
                    }
                }

                override fun getIndicator(context: Context): IPagerIndicator? = null
            }
            binding.magicTab.navigator = commonNavigator
            // Links tab clicks with pager swipes, then opens the first page.
            ViewPagerIndicatorBinder.bind(binding.magicTab, binding.vp)
            binding.vp.currentItem = DEFAULT_INDEX
        }
    }

    /**
     * Hides both pay prompts, then shows one only when canWatchVideo is false: payType 3 shows the
     * VIP bar and a level hint, 4 shows the VIP bar with a preview hint, and 2 shows the purchase
     * overlay with its duration and price text.
     */
    fun updatePayHint(short: ShortVideoItem?) {
        binding.llBecomeVip.visibility = View.GONE
        binding.rlNoPay.visibility = View.GONE
        if (!canWatchVideo(short)) {
            val isVip = short?.payType == 3
            if (isVip) {
                binding.llBecomeVip.visibility = View.VISIBLE
                // With limit 30 and userLevel 3, the hint names a 30 second preview and level 3;
                // at level 0 or 1 the hint text is left unchanged.
                if ((short?.userLevel ?: 0) > 1) {
                    binding.tvPlayHint.text =
                        "预览${getVideoLookdLimit()}秒，用户等级达到${short?.userLevel}可观看完整视频"
                }
            } else  if (short?.payType == 4) {
                binding.llBecomeVip.visibility = View.VISIBLE
                binding.tvPlayHint.text = "预览${getVideoLookdLimit()}秒，充VIP看完整视频"
            }else if (short?.payType==2) {
                binding.rlNoPay.visibility = View.VISIBLE
                binding.tvVideoTime.text = "影片时长：${short.video?.videoDuration?.let(DurationFormatter::formatDuration)}${"\n购买价格："}${short.goldPayUnit}${"金币"}"
            }
        }
    }

    /**
     * Used when a viewer without full access taps pay: payType 4 offers VIP or replay, 2 offers a
     * coin purchase or replay, and other types go to checkVip with the level (for 3) or coin price
     * and a callback that buys the video.
     */
    fun showNoTimeDialog() {
        videoItem?.let { item ->
            val payType = item.payType
            val dialog = CoinPayDialog(this)
            when (payType) {
                4 -> {//vip
                    dialog.popupInfo = PopupInfo()
                    dialog.show()
                    dialog.tv_title.text = "温馨提示"
                    dialog.tv_balance.text ="试看已结束\n购买VIP观看精彩完整版"
                    dialog.tv_become_vip.text = "购买VIP"
                    dialog.tv_invite.text = "重新播放"
                    dialog.tv_become_vip.onClick {
                        navigate("/mine/BecomeVipActivity")//成为VIP
                        dialog.dismiss()
                    }
                    dialog.tv_invite.onClick {
                        binding.player.ll_replay.performClick()
                        dialog.dismiss()
                    }
                }
                2 -> {
                    val needPlay: Int = when (item.payType) {
                        3 -> {//vip level
                            item.userLevel
                        }
                        else -> item.goldPayUnit
                    }
                    // A zero coin price shows no dialog.
                    if (needPlay == 0) {
                        return
                    }
                    dialog.popupInfo = PopupInfo()
                    dialog.show()
                   val balance = "试看已结束\n购买视频观看精彩完整版"
                    dialog.tv_title.text = "温馨提示"
                    dialog.tv_balance.text = balance
                    dialog.tv_become_vip.text = "购买视频"
                    dialog.tv_invite.text = "重新播放"
                    dialog.tv_become_vip.onClick {
                        viewModel.buyVideo(videoId,if (isUpVideo) MediaType.UP_VIDEO.code else MediaType.VIDEO.code,this@VideoDetailActivity)
                        dialog.dismiss()
                    }
                    dialog.tv_invite.onClick {
                        binding.player.ll_replay.performClick()
                        dialog.dismiss()
                    }
                }
                else -> {
                    val needPlay: Int = when (item.payType) {
                        3 -> {//vip level
                            item.userLevel
                        }
                        else -> item.goldPayUnit
                    }
                    checkVip(this, needPlay, 4, payType) {
                        viewModel.buyVideo(videoId, if (isUpVideo) MediaType.UP_VIDEO.code else MediaType.VIDEO.code, this@VideoDetailActivity)
                    }
                }
            }
        }
    }


    /**
     * When the player consumes the back press, such as when leaving full screen, the activity
     * stays open.
     */
    override fun onBackPressed() {
        if (Jzvd.backPress()) {
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)

        // Release errors are swallowed so the progress report and super.onDestroy still run.
        try {
            Jzvd.releaseAllVideos()
        } catch (e: Exception) {
        }
        // Reports the last position through playVideo; for progress 40 and max 99, the value sent
        // is 40 * 100 / 100 = 40, and a paused screen sends 0.
        netLaunch {
            var needProgress: Long = 0
            if (!isPaused) {
                //记录上一次的观看位置
                needProgress =
                    binding.player.progressBar.progress.toLong() * (binding.player.progressBar.max.toLong() + 1) / 100
            }
            getVideoRepository().playVideo(videoItem?.mediaId, needProgress)
        }
        super.onDestroy()
    }

    /**
     * Pauses the current Jzvd player when the screen leaves the foreground; onResume resumes it.
     */
    override fun onPause() {
        super.onPause()
        Jzvd.goOnPlayOnPause()
    }

    override fun onResume() {
        super.onResume()
        Jzvd.goOnPlayOnResume()
    }

    /**
     * The posted count replaces the shown number, formatted as in setData.
     */
    @Subscribe
    fun refreshCommentNum(data: CommentEvent) {
        binding.tvCoin.text = data.num.formatCount()
    }


    /**
     * Only code 10029 is handled: the player is released and the detail is requested again with
     * the same id and media code.
     */
    @Subscribe
    fun refreshData(even: MessageEvent) {
        when (even.code) {
            10029 -> {
                Jzvd.releaseAllVideos()
                viewModel.getVideoDetail(
                    videoId,
                    if (isUpVideo) MediaType.UP_VIDEO.code else MediaType.VIDEO.code
                )
            }
        }
    }


    companion object {
        /**
         * Pager page selected at the end of every setData call.
         */
        const val DEFAULT_INDEX = 0
    }
}
