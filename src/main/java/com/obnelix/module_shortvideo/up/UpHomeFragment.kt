/*
 * Builds a home page with one "UP主" tab backed by UpHomeFocusFragment inside a ViewPager2, and a
 * MagicIndicator tab bar driven by a CommonNavigator. initView creates the navigator, requests the
 * top banners and attaches the pull-to-refresh listener. initData wires the pager and tab bar
 * together, selects the default tab and starts a refresh. initListener sends banner results to a
 * StateObserver. The navigator is a lateinit field, so initView has to run before initData.
 */
package com.obnelix.module_shortvideo.up

import android.content.Context
import android.graphics.Typeface
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.obnelix.lib_common.adapter.ViewPagerIndicatorBinder
import com.obnelix.lib_common.base.BaseFragment
import com.obnelix.module_mine.mine.StateObserver
import com.obnelix.module_shortvideo.R
import com.obnelix.module_shortvideo.databinding.FgmUpHomeLayoutBinding
import com.obnelix.module_shortvideo.detail.TabSwitchClickListener
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class UpHomeFragment : BaseFragment<UpViewModel, FgmUpHomeLayoutBinding>() {

    /**
     * Assigned in initView and read in initData; touching it before initView runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var commonNavigator: CommonNavigator

    companion object {

        private const val DEFAULT_TAB = 0
    }

    override fun getLayoutResId(): Int = R.layout.fgm_up_home_layout

    override fun initView() {
        commonNavigator = CommonNavigator(context)
        // Only starts the request; the result arrives through topBanners, which is observed in
        // initListener.
        mViewModel.getBannerTop()
        mBinding.refreshLayout.setOnRefreshListener(UpHomeRefreshListener(this))
    }


    override fun initData() {
        val tabs = arrayListOf("UP主")
        // The limit equals the tab count (one here), so every tab page stays alive next to the
        // visible one.
        mBinding.viewPager.offscreenPageLimit = tabs.size
        mBinding.viewPager.adapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {

            override fun getItemCount(): Int = tabs.size

            // Ignores the position and returns a new UpHomeFocusFragment each time; with one tab
            // only position 0 is requested.
            override fun createFragment(position: Int): Fragment {
                return UpHomeFocusFragment()
            }

        }
        // With adjust mode off, each title keeps its own width instead of the tabs sharing the
        // bar's width equally.
        commonNavigator.isAdjustMode = false
        commonNavigator.adapter = object : CommonNavigatorAdapter() {

            override fun getCount(): Int = tabs.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView: SimplePagerTitleView =
                    object : SimplePagerTitleView(context) {
                        // The only sign of selection is color, weight and size: a selected title
                        // is bold at 16sp and a deselected one is normal at 14sp, because
                        // getIndicator draws no indicator.
                        override fun onSelected(index: Int, totalCount: Int) {
                            this.setTextColor(mSelectedColor)
                            setTypeface(Typeface.DEFAULT, Typeface.BOLD)
                            textSize = 16f
                        }

                        override fun onDeselected(index: Int, totalCount: Int) {
                            this.setTextColor(mNormalColor)
                            setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
                            textSize = 14f
                        }
                    }
                titleView.setNormalColor(
                    titleView.resources.getColor(
                        com.obnelix.lib_resource.R.color.color_333333
                    )
                )
                titleView.setSelectedColor(
                    titleView.resources.getColor(
                        com.obnelix.lib_resource.R.color.black
                    )
                )
                titleView.text = tabs[index]
                // Title clicks go to TabSwitchClickListener, which gets this fragment, the tab
                // index and the constant 1.
                titleView.setOnClickListener(
                    TabSwitchClickListener(
                        this@UpHomeFragment, index, 1
                    )
                )
                return titleView
            }

            // Returning null means no indicator is drawn under the titles.
            override fun getIndicator(context: Context): IPagerIndicator? {
                return null
            }
        }
        mBinding.magicIndicator.run {
            navigator = commonNavigator
        }
        // Links the tab bar and the pager so that a page change moves the tab highlight.
        ViewPagerIndicatorBinder.bind(mBinding.magicIndicator, mBinding.viewPager)
        mBinding.viewPager.setCurrentItem(DEFAULT_TAB)
        // Starts a refresh from code, which runs the UpHomeRefreshListener set in initView without
        // the user pulling down.
        mBinding.refreshLayout.autoRefresh()
    }

    override fun initListener() {
        mViewModel.topBanners.observe(this, StateObserver(this, 20))
    }
}
