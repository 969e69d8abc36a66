/*
 * Main screen: a bottom tab list selects pages in a ViewPager2 that ignores swipes, and a floating
 * view is placed over the content. initData fires four requests, and initListener subscribes to
 * their results. Tabs, AI banners and the version go to dispatcher observers, notices go to a
 * NoticeDialog, and the first home banner goes to a MainBannerDialog. onDestroy detaches the
 * floating view from the shared manager.
 */
package com.norbenix.linfder

import app.floating.EnFloatingView
import app.floating.FloatingViewManager
import com.obnelix.lib_common.bannerClick
import com.obnelix.lib_common.base.BaseActivity
import com.obnelix.lib_common.dialog.MainBannerDialog
import com.obnelix.lib_common.dialog.NoticeDialog
import com.obnelix.lib_common.dialog.VersionDialog
import com.obnelix.lib_common.loadImage
import com.obnelix.lib_common.onClick
import com.obnelix.module_mine.mine.ObserverDispatcher
import com.obnelix.module_mine.mine.ObserverDispatcher2
import com.obnelix.module_mine.vip.DispatchObserver
import com.norbenix.linfder.adapter.MainTabAdapter
import com.norbenix.linfder.databinding.ActivityMainBinding
import java.lang.ref.WeakReference

/**
 * The main screen: the server's bottom tabs over their pages, the floating banner, the notice,
 * the home banner and the version check.
 */
class MainActivity : BaseActivity<MainViewModel, ActivityMainBinding>() {
    val tabAdapter = MainTabAdapter()
    lateinit var enFloatingView: EnFloatingView
    lateinit var versionDialog: VersionDialog

    override fun getLayoutResId2() = R.layout.activity_main

    override fun initView() {
        versionDialog = VersionDialog(this)
        mBinding.rvTab.adapter = tabAdapter
        mBinding.viewPager.isUserInputEnabled = false
        val manager = FloatingViewManager.getInstance()
        // The view takes the manager's shared layout and layout params, and the manager keeps it
        // as the current floating view.
        enFloatingView = EnFloatingView(this, manager.layoutRes)
        enFloatingView.layoutParams = manager.layoutParams
        manager.floatingView = enFloatingView
        // If no content view is found, the manager still keeps the floating view but it is never
        // added to the screen.
        manager.findContentView(this)?.let {
            // A weak reference, so the manager does not keep the activity's content view alive.
            manager.parentRef = WeakReference(it)
            it.addView(enFloatingView)
        }
    }

    override fun initData() {
        viewModel.getBottomBtn()
        viewModel.getBannerAI()
        viewModel.getNotice()
        viewModel.userChat()
    }

    override fun initListener() {
        viewModel.tabs.observe(this, ObserverDispatcher(this, -1))
        viewModel.aiBanners.observe(this, DispatchObserver(this, 21))
        viewModel.version.observe(this, ObserverDispatcher2(this, 26))
        viewModel.notices.observe(this) { list ->
            if (list.isNotEmpty()) {
                NoticeDialog(this).apply {
                    show()
                    // All notice names are joined one per line; a null name becomes an empty line.
                    tvContent?.text = list.joinToString("\n") { it.bannerName.orEmpty() }
                }
            }
        }
        viewModel.banners.observe(this) { list ->
            if (list.isNotEmpty()) {
                // Only the first banner is shown, however many arrive.
                val banner = list[0]
                MainBannerDialog(this).apply {
                    show()
                    bannerImage?.loadImage(banner.bannerImageUrl)
                    bannerImage?.onClick {
                        // Tapping closes the dialog before running bannerClick for that banner.
                        dismiss()
                        bannerClick(this@MainActivity, banner)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        val manager = FloatingViewManager.getInstance()
        // Clears the manager only if it still holds this activity's view, so a newer activity that
        // replaced it keeps its own.
        if (manager.floatingView === enFloatingView) {
            manager.floatingView = null
            manager.parentRef = null
        }
    }
}
