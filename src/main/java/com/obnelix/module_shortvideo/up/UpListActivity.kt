/*
 * Hosts a four-page ViewPager2 of UP lists, one UpListFragment per tab, with a magic-indicator tab
 * bar bound to it. initView sets up the edge-to-edge status bar, the back button and the
 * CommonNavigator, and initData then builds the pager adapter, gives the navigator one styled
 * title view per tab and binds the bar to the pager. Both adapters take their counts from the same
 * tabTitle list, so tab and page indices stay aligned, and each page's position becomes that
 * fragment's fromType.
 */
package com.obnelix.module_shortvideo.up

import android.content.Context
import android.graphics.Typeface
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.obnelix.lib_common.adapter.bindPager
import com.obnelix.lib_common.base.BaseActivity
import com.obnelix.lib_common.onClick
import com.obnelix.lib_resource.R
import com.obnelix.module_shortvideo.databinding.ActUpListLayoutBinding
import com.obnelix.module_shortvideo.video.VideoViewModel
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import com.zackratos.ultimatebarx.ultimatebarx.addStatusBarTopPadding
import com.zackratos.ultimatebarx.ultimatebarx.statusBar

class UpListActivity : BaseActivity<VideoViewModel, ActUpListLayoutBinding>() {
    /**
     * Created in initView and configured in initData, so initView must run first or reading it
     * throws the lateinit error.
     */
    lateinit var commonNavigator: CommonNavigator
    override fun getLayoutResId2(): Int {
        return com.obnelix.module_shortvideo.R.layout.act_up_list_layout
    }

    override fun initView() {
        statusBar {
            // Lets content draw under the status bar; the top padding added next keeps clTop from
            // sitting beneath it.
            fitWindow = false
        }
        mBinding.clTop.addStatusBarTopPadding()
        mBinding.imgBack.onClick {
            finish()
        }
        commonNavigator = CommonNavigator(this)
    }

    override fun initData() {
        val tabTitle = arrayListOf("所有", "UP主推荐", "粉丝最多", "作品最多")
        //标题，内容
        mBinding.viewPager.offscreenPageLimit = tabTitle.size
        mBinding.viewPager.adapter = object : FragmentStateAdapter(
            supportFragmentManager, lifecycle
        ) {
            override fun createFragment(position: Int): Fragment {
                // The page index doubles as fromType, so position 0 is the only page whose rows
                // show rank badges.
                return UpListFragment.newInstance(position)
            }

            override fun getItemCount(): Int {
                return tabTitle.size
            }
        }

        //配置标题/内容切换
        commonNavigator.isAdjustMode = false
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabTitle.size
            }

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView? {
                val titleView = object : SimplePagerTitleView(context) {
                    // A selected title turns bold and grows from 16sp to 18sp, and onDeselected
                    // reverses both.
                    override fun onSelected(index: Int, totalCount: Int) {
                        setTextColor(mSelectedColor)
                        setTypeface(Typeface.DEFAULT, Typeface.BOLD)
                        textSize = 18f
                    }

                    override fun onDeselected(index: Int, totalCount: Int) {
                        setTextColor(mNormalColor)
                        setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
                        textSize = 16f
                    }
                }
                titleView.normalColor = titleView.resources.getColor(R.color.black)
                titleView.selectedColor = titleView.resources.getColor(R.color.color_333333)
                titleView.text = tabTitle[index]
                titleView.setOnClickListener(UpTabClickListener(this@UpListActivity, index))
                return titleView
            }

            override fun getIndicator(context: Context?): IPagerIndicator? {
                // No indicator is drawn, so selection shows only through the title styling.
                return null
            }
        }
        mBinding.magicTab.navigator = commonNavigator
        mBinding.magicTab.bindPager(mBinding.viewPager)
        // The bar stays bound to the pager while hidden; only its visibility changes.
        mBinding.magicTab.visibility = View.GONE
        mBinding.viewPager.currentItem = 0
    }

    override fun initListener() {
    }
}
