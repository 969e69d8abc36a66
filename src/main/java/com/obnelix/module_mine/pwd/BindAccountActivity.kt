/*
 * Hosts a tabbed pager for binding an account. The toolbar gets a title and a back button that
 * finishes the activity. initData connects the ViewPager2 to a BindVpAdapter and links it to the
 * tab strip through TabLayoutMediator, with tab labels taken from a two-item list.
 */
package com.obnelix.module_mine.pwd

import androidx.recyclerview.widget.RecyclerView
import com.obnelix.lib_common.base.BaseActivity
import com.obnelix.lib_common.onClick
import com.obnelix.module_mine.R
import com.obnelix.module_mine.databinding.ActivityBindAccountBinding
import com.obnelix.module_mine.mine.MineViewModel
import com.google.android.material.tabs.TabLayoutMediator

class BindAccountActivity : BaseActivity<MineViewModel, ActivityBindAccountBinding>() {
    override fun getLayoutResId2(): Int {
       return R.layout.activity_bind_account
    }

    override fun initView() {
        binding.toolbar.tvTitle.setText(getString(com.obnelix.lib_resource.R.string.string_bind_accent))

        binding.toolbar.imgBack.onClick {
            finish()
        }
    }

    override fun initData() {
        // ViewPager2 keeps its pages in an internal RecyclerView as child 0, so turning off that
        // child's overscroll removes the edge glow when swiping past the first or last page.
        val child = binding.vp.getChildAt(0)
        if (child is RecyclerView) {
            child.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        }
        val list =
            arrayListOf(
                "手机号","账号",
            )
        // With two titles this keeps both pages alive, so switching tabs does not rebuild either
        // page.
        binding.vp.offscreenPageLimit = list.size
        binding.vp.adapter = BindVpAdapter(supportFragmentManager, lifecycle)
        val tabTitleConfigurator = TabTitleConfigurator(list, DEFAULT_TYPE)
        TabLayoutMediator(binding.tab, binding.vp, tabTitleConfigurator).attach()

    }

    companion object{
        const val DEFAULT_TYPE = 0
    }

    override fun startObserve() {

    }
}
