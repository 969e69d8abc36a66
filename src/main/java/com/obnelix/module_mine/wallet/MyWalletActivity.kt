/*
 * Hosts a two-page wallet screen whose starting state comes from the "type" intent extra. That
 * value picks the toolbar title and whether a withdraw entry appears, and it is also used as the
 * index of the page first shown. initView sets up the toolbar and pager behaviour, and initData
 * then attaches the adapter, tabs and starting page, in that order.
 */
package com.obnelix.module_mine.wallet

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.obnelix.lib_common.base.BaseActivity
import com.obnelix.lib_common.navigate
import com.obnelix.lib_common.onClick
import com.obnelix.module_mine.R
import com.obnelix.module_mine.databinding.ActivityMyWalletBinding
import com.google.android.material.tabs.TabLayoutMediator

class MyWalletActivity :
    BaseActivity<MyWalletViewModel, ActivityMyWalletBinding>() {

    /**
     * Value 0 means the coin view, and any other value gets the income title; only 1 adds the
     * withdraw entry.
     */
    @JvmField
    var type = TYPE_COIN

    @JvmField
    val titles: ArrayList<String> = arrayListOf("我的钱包", "我的收益")
    /**
     * Returns the same list instance as titles, not a copy.
     */
    val tabTitles get() = titles

    companion object {
        const val TYPE_COIN = 0
    }

    override fun getLayoutResId2(): Int = R.layout.activity_my_wallet

    override fun initView() {
        // When the extra is absent, the default 0 selects the coin view.
        type = intent.getIntExtra("type", 0)
        mBinding.apply {
            toolbar.tvTitle.text = if (type == TYPE_COIN) "我的钱包" else "我的收益"
            // Swiping is off, so pages change only through the tabs or code.
            vp.isUserInputEnabled = false
            toolbar.imgBack.onClick {
                finish()
            }
            // ViewPager2's first child is its internal RecyclerView; turning off its over-scroll
            // removes the edge glow.
            vp.getChildAt(0).apply {
                if (this is RecyclerView) {
                    overScrollMode = View.OVER_SCROLL_NEVER
                }
            }

            // The income page offers a withdraw entry in the toolbar
            if (type == 1) {
                toolbar.tvRight.visibility = View.VISIBLE
                toolbar.tvRight.text = "提现"
                toolbar.tvRight.onClick {
                    navigate("/mine/WithDrawActivity")
                }
            }
        }
    }

    override fun initListener() {
    }

    override fun initData() {
        mBinding.apply {
            vp.adapter = object : FragmentStateAdapter(this@MyWalletActivity) {
                // The page count follows titles, so two pages: position 0 is the coin list and
                // every other position is income.
                override fun getItemCount(): Int = titles.size

                override fun createFragment(position: Int): Fragment =
                    if (position == 0) CoinFragment() else IncomeFragment()

            }
            // The adapter is assigned before the mediator is attached because the mediator reads
            // it when it attaches.
            TabLayoutMediator(tabLayout, vp) { tab, position ->
                tab.text = titles[position]
            }.attach()

            // The type is used as a page index, so type 1 opens IncomeFragment.
            vp.currentItem = type
        }
    }
}
