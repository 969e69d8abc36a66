/*
 * Hosts the winning ranking: a toolbar, a tab layout and a ViewPager2 kept in step by
 * TabLayoutMediator. The page count follows tabTitles, which holds one title, so there is one
 * page.
 */
package com.cl.module_lottery.rank

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.camera.ListenerSwitch
import com.blankj.utilcode.util.BarUtils
import com.cl.module_lottery.R
import com.cl.module_lottery.databinding.ActivityLotteryRankBinding
import com.google.android.material.tabs.TabLayoutMediator
import com.obnelix.lib_common.base.BaseActivity
import com.obnelix.lib_common.onClick

/**
 * 中奖排行
 */
class LotteryRankActivity : BaseActivity<LotteryRankViewModel, ActivityLotteryRankBinding>() {

    val tabTitles = arrayListOf("今日排行")

    override fun getLayoutResId2() = R.layout.activity_lottery_rank

    override fun initView() {
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.toolbar.root)
        mBinding.toolbar.tvTitle.text = "中奖排行"
        mBinding.toolbar.imgBack.onClick { finish() }
        mBinding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = tabTitles.size
            // Every position gets a fresh TodayItemRankFragment.
            override fun createFragment(position: Int): Fragment = TodayItemRankFragment()
        }
        // ListenerSwitch serves as the strategy that configures each tab. attach must run after
        // the pager's adapter is set, or TabLayoutMediator throws.
        TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager, ListenerSwitch(this, 0)).attach()
    }
}
