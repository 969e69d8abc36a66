/*
 * Hosts the liked, history and purchase lists on one screen, whose title, banner key and tab set
 * come from the "type" intent extra. initData relies on pageType having been read from the intent
 * in initView, and it passes pageType on to LikeVpAdapter. initListener observes the view model's
 * UI state and banner data.
 */
package com.obnelix.module_shortvideo.like

import com.obnelix.module_shortvideo.like.TabTitleConfigurator as TabTitleStrategy
import com.obnelix.lib_common.base.BaseActivity
import com.obnelix.lib_common.onClick
import com.obnelix.module_mine.mine.StateObserver
import com.obnelix.module_mine.vip.DispatchObserver
import com.obnelix.module_shortvideo.R
import com.obnelix.module_shortvideo.databinding.ActivityMyLikeBinding
import com.obnelix.module_shortvideo.video.VideoViewModel
import com.google.android.material.tabs.TabLayoutMediator
import com.zackratos.ultimatebarx.ultimatebarx.addStatusBarTopPadding
import com.zackratos.ultimatebarx.ultimatebarx.statusBar

/**
 * 收藏夹分类
 */
class MyLikeActivity : BaseActivity<VideoViewModel, ActivityMyLikeBinding>() {
    /**
     * Tab to open first; it is ignored when it is past the last title.
     */
    private var showIndex = 0
    private var pageType = 1

    override fun initView() {
        statusBar {
            light = false
        }
        mBinding.rlToolbar.addStatusBarTopPadding()
        //1:我的喜欢 2：浏览记录 3：我的购买
        pageType = intent.getIntExtra("type", 1)
        showIndex = intent.getIntExtra("showIndex", 0)

        mBinding.imgBack.onClick {
            finish()
        }
        // Any type other than 1 or 2 gets the purchase title.
        mBinding.tvTitle.text = when (pageType) {
            1 -> "我的喜欢"
            2 -> "浏览历史"
            else -> "我的购买"
        }
    }

    override fun initData() {
        // Every type starts with the film and short-video tabs. Types 1 and 2 add two more tabs
        // and load a banner under their own key; any other type adds one tab and loads no banner.
        val mutableListOf = arrayListOf("影片", "短视频")
        when (pageType) {
            1 -> {
                viewModel.loadBanner("my_love")
                mutableListOf.add("广场")
                mutableListOf.add("漫画")
            }

            2 -> {
                viewModel.loadBanner("history_record")
                mutableListOf.add("广场")
                mutableListOf.add("漫画")
            }

            else -> mutableListOf.add("广场")
        }

        // Swiping is disabled, so pages change only through the tabs.
        mBinding.vp.isUserInputEnabled = false
        mBinding.vp.adapter = LikeVpAdapter("", supportFragmentManager, lifecycle, pageType)
        // configType 2 takes TabTitleConfigurator's plain branch, which sets titles and turns off
        // tooltips but adds no double-tap handling.
        TabLayoutMediator(
            mBinding.tab,
            mBinding.vp,
            TabTitleStrategy(
                mutableListOf,
                2
            )
        ).attach()
        // Example: showIndex 3 with three titles (type 3) leaves the first tab selected.
        if (showIndex < mutableListOf.size) {
            mBinding.vp.currentItem = showIndex
        }
    }

    override fun getLayoutResId2(): Int {
        return R.layout.activity_my_like
    }


    override fun initListener() {
        viewModel.uiState.observe(this, StateObserver(this, 14))
        viewModel.banners.observe(
            this,
            DispatchObserver(this, 7))
    }
}
