/*
 * Hosts a two-page pager (promotion page and income page) with a tab strip and a top-right text
 * button whose label and destination follow the selected page. initView reads the "type" extra to
 * choose the starting page and the first label. startObserve then sets the adapter, binds the
 * tabs, registers the page callback and jumps to tabType. The button routes by comparing its
 * current label text, so labels and routes must stay in step.
 */
package com.obnelix.module_mine.vip

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.obnelix.lib_common.base.BaseActivity
import com.obnelix.lib_common.navigate
import com.obnelix.lib_common.onClick
import com.obnelix.module_mine.R
import com.obnelix.module_mine.databinding.ActShareLayoutBinding
import com.obnelix.module_mine.mine.MineViewModel
import com.obnelix.module_mine.wallet.IncomeFragment
import com.google.android.material.tabs.TabLayoutMediator
import com.zackratos.ultimatebarx.ultimatebarx.addStatusBarTopPadding
import com.zackratos.ultimatebarx.ultimatebarx.statusBar
import tab.TabConfigStrategy

class ShareActivity : BaseActivity<MineViewModel, ActShareLayoutBinding>() {
    override fun getLayoutResId2() = R.layout.act_share_layout

    /**
     * Page index to open; it must be assigned from the intent before startObserve passes it to
     * setCurrentItem.
     */
    var tabType = defaultTabType

    private val tabTitles = arrayListOf(
        "推广赚钱",
        "我的收益"
    )

    override fun initData() {

    }

    override fun initView() {

        statusBar {
            light = false
        }

        mBinding.clTop.addStatusBarTopPadding()
        mBinding.imgBack.onClick {
            finish()
        }
        // A missing extra falls back to 0, the promotion page; 1 selects the income page and the
        // withdraw label.
        tabType = intent.getIntExtra("type", defaultTabType)
        if (tabType == 1) {
            mBinding.tvWithdraw.text = "提现"
        } else {
            mBinding.tvWithdraw.text = "推广记录"
        }
    }

    override fun startObserve() {
        // Position 1 yields IncomeFragment and every other position yields ShareVipFragment; the
        // item count comes from tabTitles, so there are two pages.
        mBinding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                // Return a NEW fragment instance in createFragment(int)
                return if (position == 1) {
                    IncomeFragment()
                } else {
                    ShareVipFragment()
                }
            }

            override fun getItemCount(): Int {
                return tabTitles.size
            }

        }
        // attach needs the pager's adapter already set, which is why this comes after the adapter
        // assignment.
        TabLayoutMediator(
            mBinding.tabLayout,
            mBinding.viewPager,
            TabConfigStrategy(this, 4)
        ).attach()

        // Keeps the button label matched to the page when the user swipes or taps a tab, using the
        // same mapping as initView.
        mBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (position == 1) {
                    mBinding.tvWithdraw.text = "提现"
                } else {
                    mBinding.tvWithdraw.text = "推广记录"
                }
            }
        })
        // For example, type=1 opens the income page, and the page change re-applies the withdraw
        // label.
        mBinding.viewPager.setCurrentItem(tabType)

        mBinding.tvWithdraw.onClick {
            // Routing keys on the displayed string, so changing either label text without updating
            // this check sends every tap to the history screen.
            if (mBinding.tvWithdraw.text == "提现") {
                navigate("/mine/WithDrawActivity")
            } else {
                navigate("/mine/ShareProxyHistoryActivity")
            }
        }
    }

    companion object {
        const val defaultTabType = 0
    }
}
