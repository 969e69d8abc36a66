/*
 * Full-screen list of UP creators split into three tabs. Each tab is a ViewPager2 page holding an
 * UpListFragment that is configured by its tab position. The status bar is drawn over the content,
 * so the toolbar gets top padding, and TabLayoutMediator keeps the tab labels and pages in step.
 */
package com.obnelix.module_shortvideo.up

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.obnelix.lib_common.base.BaseActivity
import com.obnelix.lib_common.onClick
import com.obnelix.module_shortvideo.R
import com.obnelix.module_shortvideo.databinding.ActUpAllListLayoutBinding
import com.google.android.material.tabs.TabLayoutMediator
import com.zackratos.ultimatebarx.ultimatebarx.addStatusBarTopPadding
import com.zackratos.ultimatebarx.ultimatebarx.statusBar

class UpAllActivity : BaseActivity<UpViewModel, ActUpAllListLayoutBinding>() {

    /**
     * Order matters: a title's index is passed as fromType, so 0 is recommended, 1 is most fans
     * and 2 is most works.
     */
    val tabTitles = arrayListOf("UP主推荐", "粉丝最多", "作品最多")

    override fun initView() {

        statusBar {
            fitWindow = false
            light = true
        }
        mBinding.rlToolbar.addStatusBarTopPadding()

        mBinding.imgBack.onClick { finish() }

        // Equal to the tab count, so all three pages stay alive once built.
        mBinding.viewPager.offscreenPageLimit = tabTitles.size
        mBinding.viewPager.adapter = object : FragmentStateAdapter(
            supportFragmentManager,
            lifecycle
        ) {
            override fun getItemCount(): Int = tabTitles.size

            override fun createFragment(position: Int): Fragment {
                return UpListFragment().apply {
                    arguments = Bundle().apply {
                        putInt(
                            "fromType",
                            position
                        )//0: UP主推荐； 1: 粉丝最多；2:作品最多。
                        putBoolean("showMore", false)
                    }
                }
            }

        }
        // Labels each tab from tabTitles by the same position the adapter uses for fromType.
        TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()
        mBinding.viewPager.setCurrentItem(0)

    }

    override fun initData() {

    }

    override fun initListener() {
    }

    companion object {
        const val DEFAULT_TAB_INDEX = 0
    }

    override fun getLayoutResId2(): Int {
        return R.layout.act_up_all_list_layout
    }

}
