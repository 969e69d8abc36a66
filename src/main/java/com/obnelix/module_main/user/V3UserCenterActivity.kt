/*
 * Shows one user's profile page: a header with avatar, counts, signature and follow button, and
 * above it a tabbed pager of that user's content. initView reads the user id from the launching
 * intent and sets up the toolbar, pager and app bar. It has to run before initData and onRefresh,
 * because both request the profile with that id. Results and errors come back through the view
 * model LiveData registered in startObserve. bindUserInfo, also reachable through the companion,
 * fills the header and decides whether the page belongs to the current user.
 */
package com.obnelix.module_main.user

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import app.ai.teldevo.LiveDataObserver
import app.ai.teldevo.MultiObserver
import app.ai.teldevo.ObserverDispatcher3
import app.ai.teldevo.ViewModelObserver
import app.camera.ViewActionDispatcher
import app.feature.module_comic.ComicObservers
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SPUtils
import com.obnelix.lib_common.AppBarStateChangeListener
import com.obnelix.lib_common.base.BaseActivity
import com.obnelix.lib_common.entity.IUserInfo
import com.obnelix.lib_common.entity.ScreenEntity
import com.obnelix.lib_common.checkLogin
import com.obnelix.lib_common.checkVip
import com.obnelix.lib_common.currentUserId
import com.obnelix.lib_common.formatCount
import com.obnelix.lib_common.loadAvatar
import com.obnelix.lib_common.visibleOrGone
import com.obnelix.lib_common.navigate
import com.obnelix.lib_common.navigate
import com.obnelix.lib_common.onClick
import com.obnelix.lib_resource.R
import com.obnelix.lib_utils.event.FinishRefresh
import com.obnelix.lib_utils.event.MessageEvent
import com.obnelix.module_main.adapter.UserCenterAdapter
import com.obnelix.module_main.databinding.ActivityV3UserCenterBinding
import com.obnelix.module_main.square.SquareViewModel
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lxj.xpopup.impl.BottomListPopupView
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.interfaces.OnSelectListener

class V3UserCenterActivity : BaseActivity<SquareViewModel, ActivityV3UserCenterBinding>(), OnRefreshListener {

    /**
     * Last profile given to bindUserInfo; the collapsed app bar reads its nickname from here, so
     * no name shows before the first bind.
     */
    var userInfo: IUserInfo? = null
    var firstLoad = true
    /**
     * Id of the profile on screen; onRefresh and refreshUser send no request while it is empty.
     */
    private var userId: String = ""

    companion object {
        /**
         * Static entry for callers that hold the activity; it has the same effect as calling
         * bindUserInfo directly.
         */
        fun bindUserInfo(activity: V3UserCenterActivity, info: IUserInfo) = activity.bindUserInfo(info)
    }

    val tabTitles = arrayListOf("黑料")

    override fun initView() {
        // Registers the @Subscribe methods below; onDestroy undoes this registration.
        EventBus.getDefault().register(this)
        mBinding.refreshLayout.setOnRefreshListener(this)
        // When the extra is missing, toString turns the null into the text null, so userId is then
        // not empty.
        userId = intent.getStringExtra("userId").toString()

        // Moves the toolbar's status bar view down by the status bar height, so the toolbar
        // content does not sit beneath it.
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.toolbar.statusBar)
        mBinding.toolbar.imgRight.setImageResource(R.drawable.ic_icon_nav_more_24)

        mBinding.toolbar.imgBack.onClick {finish()}
        mBinding.toolbar.imgRight.onClick {
            if (!checkLogin(false)) {
                return@onClick
            }
            // A persisted isUpdating flag blocks the menu with an "uploading, please wait" toast
            // while it is set.
            if (SPUtils.getInstance().getBoolean("isUpdating")) {
                showToast("上传中，请稍后")
                return@onClick
            }
            // On your own profile the icon opens publishing, gated by checkVip with a stored
            // Publishlevel that defaults to 1. On anyone else's profile it opens a bottom list
            // with a single report item.
            if (userId == currentUserId()) {
                val publishLevel = SPUtils.getInstance().getInt("Publishlevel", 1)
                if (checkVip(this@V3UserCenterActivity, publishLevel, 0)) {
                    navigate("/square/SendVideoActivity") { putInt("type", 1) }
                }
            } else {
                val activity = this
                val config = PopupInfo()
                config.hasShadowBg = true
                val items = arrayOf("举报")
                // Position 0 is the only row, report; it opens the report screen with reportType 5
                // and this profile's id.
                val listener = OnSelectListener { i, _ ->
                    when (i) {
                        //举报
                        0 -> navigate("/square/ReportActivity") {
                            putInt("reportType", 5)
                            putString("reportId", activity.userId)
                        }
                    }
                }
                // The popup is configured field by field; popupInfo carries the shadow background
                // set on config above.
                val popupView = BottomListPopupView(this, 0, 0)
                popupView.title = "更多"
                popupView.data = items
                popupView.iconIds = null
                popupView.checkedPosition = -1
                popupView.selectListener = listener
                popupView.popupInfo = config
                popupView.show()
            }
        }
        val pagerAdapter = UserCenterAdapter(this, userId)
        // Keeps two pages on each side alive, so switching tabs does not recreate them.
        mBinding.viewPager.offscreenPageLimit = 2
        mBinding.viewPager.adapter = pagerAdapter
        // The third argument is the TabConfigurationStrategy that sets up each tab as it is
        // created.
        TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager, ViewActionDispatcher(this, 3)).attach()
        // Swiping is turned off, so only the tabs change the page.
        mBinding.viewPager.isUserInputEnabled = false
        // The nickname shows in the toolbar only while the app bar is fully collapsed; the
        // expanded state and the in-between states clear it, and the title colour is the same in
        // all three.
        mBinding.appBar.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: AppBarStateChangeListener.State?) {
                when (state) {
                    AppBarStateChangeListener.State.EXPANDED -> {
                        mBinding.toolbar.tvToolbarName.text = ""
                        mBinding.toolbar.tvTitle.setTextColor(resources.getColor(R.color.txt_color))
                    }
                    AppBarStateChangeListener.State.COLLAPSED -> {
                        mBinding.toolbar.tvTitle.setTextColor(resources.getColor(R.color.txt_color))
                        mBinding.toolbar.tvToolbarName.text = userInfo?.nickName
                    }
                    else -> {
                        mBinding.toolbar.tvTitle.setTextColor(resources.getColor(R.color.txt_color))
                        mBinding.toolbar.tvToolbarName.text = ""
                    }
                }
            }
        })
    }

    override fun initData() {
        mBinding.viewBottom.visibleOrGone(false)
        // post queues the Runnable on the view's message queue, so it runs after this method has
        // returned.
        mBinding.contentView.post(androidx.activity.UserCenterPagerSizer(this, 6))
        setLoadingVisible(true)
        viewModel.ack_user_info(userId)
    }

    override fun startObserve() {
        viewModel.uiState.observe(this, ViewModelObserver(this, 23))
        viewModel.apiErrorEvent.observe(this, ApiErrorObserver(this))
        viewModel.userInfo.observe(this, LiveDataObserver(this, 17))
        viewModel.userAttention.observe(this, ObserverDispatcher3(this, 19))
        viewModel.uploadResults.observe(this, MultiObserver(this, 23))
        viewModel.updateUserInfoResult.observe(this, ComicObservers.emptyObserver)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Broadcasts an empty ScreenEntity to other EventBus subscribers before the profile is
        // reloaded.
        EventBus.getDefault().post(ScreenEntity(arrayListOf(), 0, true))
        // The refresh animation is not stopped here; it ends through a FinishRefresh event or
        // through ApiErrorObserver.
        if (userId.isNotEmpty()) viewModel.ack_user_info(userId)
    }

    override fun getLayoutResId2(): Int = com.obnelix.module_main.R.layout.activity_v3_user_center

    /**
     * With no thread mode given, EventBus calls this on the thread that posted the event.
     */
    @Subscribe
    fun finishRefresh(data: FinishRefresh) {
        mBinding.refreshLayout.finishRefresh()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun refreshUser(data: MessageEvent) {
        // Only code 10009 reloads the profile; every other code is ignored.
        if (data.code == 10009 && userId.isNotEmpty()) viewModel.ack_user_info(userId)
    }

    fun bindUserInfo(info: IUserInfo) {
        // Stored first, so the app bar listener can read the nickname once the bar collapses.
        userInfo = info

        mBinding.head.vipLevelView.setVipLevel(info.expLevel)
        mBinding.head.rl.onClick {}

        mBinding.head.headImage.loadAvatar(info.headUrl)
        mBinding.head.nickname.text = info.nickName

        mBinding.head.followingCount.text = info.followed.formatCount()
        mBinding.head.followerCount.text = info.followers.formatCount()

        // TextUtils.isEmpty is true for null as well, so a missing signature also shows the
        // placeholder tip.
        if (TextUtils.isEmpty(info.signature)) {
            mBinding.head.signature.text = getString(R.string.string_signature_tips)
        } else {
            mBinding.head.signature.text = info.signature
        }

        mBinding.head.tvFollow.text =
            if (info.followFlag) getString(R.string.text_following) else '+'.toString() + getString(R.string.string_add_follow)

        // Followed profiles get the following text on an accent fill; others get the add-follow
        // text on an accent outline.
        if (info.followFlag) {
            mBinding.head.tvFollow.setTextColor(resources.getColor(R.color.white))
            mBinding.head.tvFollow.text = getString(R.string.text_following)

            mBinding.head.tvFollow.setBackgroundResource(R.drawable.rec_25_accent)
        } else {
            mBinding.head.tvFollow.setTextColor(resources.getColor(R.color.colorAccent))
            mBinding.head.tvFollow.text = getString(R.string.string_add_follow)
            mBinding.head.tvFollow.setBackgroundResource(R.drawable.rec_12_stroke_accent)
        }
        //判断当前，是不是自己的
        if (info.userId == currentUserId()) {
            // Your own profile overrides the follow styling set above: the button becomes edit
            // profile and the right icon is shown as an add icon. On other profiles that icon is
            // hidden.
            mBinding.toolbar.imgRight.visibility = View.VISIBLE
            mBinding.head.tvFollow.setTextColor(Color.WHITE)
            mBinding.head.tvFollow.setBackgroundResource(R.drawable.rec_20_accent_send)
            mBinding.head.tvFollow.text = "编辑资料"
            mBinding.head.blacklistText.text = "你的黑料"
            mBinding.toolbar.imgRight.setImageResource(R.drawable.ic_icon_add_black_nav)
        } else {
            mBinding.head.blacklistText.text = "他的黑料"
            mBinding.toolbar.imgRight.visibility = View.GONE
        }

        if (firstLoad) {
            firstLoad = false
        }

        // Each bind installs a handler that captures this info's userId.
        mBinding.head.tvFollow.onClick {
            if (!checkLogin(false)) return@onClick
            // Your own profile is recognised here only by the button text, which is set to 编辑资料
            // above when info.userId matches the current user.
            if (mBinding.head.tvFollow.text.toString() == "编辑资料") {
                if (checkLogin(false)) navigate("/mine/EditInfoActivity")
            } else {
                // The response comes back through the userAttention LiveData observed in
                // startObserve.
                viewModel.post_user_attention(info.userId)
            }
        }
    }
}
