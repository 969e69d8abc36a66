/*
 * Hosts the two recovery tabs, phone first and account second, in a ViewPager2 linked to a
 * TabLayout, with a toolbar back button that finishes the activity.
 */
package com.obnelix.module_mine.pwd

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.obnelix.lib_common.base.BaseActivity
import com.obnelix.lib_common.onClick
import com.obnelix.module_mine.R
import com.obnelix.module_mine.databinding.ActivityFindPhoneBinding
import com.obnelix.module_mine.mine.MineViewModel
import com.google.android.material.tabs.TabLayoutMediator

class FindPhoneActivity : BaseActivity<MineViewModel, ActivityFindPhoneBinding>() {
    override fun getLayoutResId2(): Int {
        return R.layout.activity_find_phone
    }

    override fun initView() {
        binding.toolbar.tvTitle.text = getString(com.obnelix.lib_resource.R.string.string_find_accent)
        binding.toolbar.imgBack.onClick {
            finish()
        }
    }

    override fun initData() {
        // ViewPager2 lays out its pages in a RecyclerView at child 0; turning off its overscroll
        // removes the edge glow when swiping past the first or last tab.
        val childAt = binding.vp.getChildAt(0)
        if (childAt is RecyclerView) {
            childAt.overScrollMode = View.OVER_SCROLL_NEVER
        }
        val titles = arrayListOf("手机号", "账号")
        // A limit of 2 keeps both tab fragments alive while switching tabs.
        binding.vp.offscreenPageLimit = 2
        binding.vp.adapter = FindVpAdapter(supportFragmentManager, lifecycle)
        // Each tab takes its label from titles by position, so the list needs an entry for every
        // page that FindVpAdapter supplies.
        TabLayoutMediator(binding.tabLayout, binding.vp) { tab, position ->
            tab.text = titles[position]
        }.attach()
    }

    override fun initListener() {
    }
}
