/*
 * Shows a ranking screen with one tab and one page. The intent's "type" extra selects the ranking
 * order, and initData passes it, with the page position, to a RankItemFragment through its
 * arguments. Swiping and overscroll glow are turned off. The activity is registered with EventBus
 * from initView until onDestroy. While registered, ShowHideTitleEvent posts sent by
 * RankItemFragment as its list scrolls switch the toolbar between a transparent, untitled bar and
 * a filled bar whose title depends on type.
 */
package com.obnelix.module_shortvideo.video.rank

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.blankj.utilcode.util.BarUtils
import com.obnelix.lib_common.base.BaseActivity
import com.obnelix.lib_common.base.CustomViewModel
import com.obnelix.lib_common.visibleOrGone
import com.obnelix.lib_common.onClick
import com.obnelix.lib_utils.event.ShowHideTitleEvent
import com.obnelix.module_shortvideo.R
import com.obnelix.module_shortvideo.databinding.ActivityRankBinding
import com.google.android.material.tabs.TabLayoutMediator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class RankActivity : BaseActivity<CustomViewModel, ActivityRankBinding>() {

    companion object {
        const val DEFAULT_TYPE = 0
    }

    /**
     * Tab labels are indexed by page position, so the list must hold at least getItemCount entries
     * or the tab mediator's lookup throws.
     */
    val titles: ArrayList<String> = arrayListOf("日榜")
    private var type = DEFAULT_TYPE

    override fun getLayoutResId2() = R.layout.activity_rank

    override fun initView() {
        EventBus.getDefault().register(this)
        type = intent.getIntExtra("type", DEFAULT_TYPE)
        //关闭ViewPager2内部RecyclerView的越界效果
        val recyclerView = mBinding.vp.getChildAt(0)
        // ViewPager2's first child is its internal RecyclerView; the type check skips the change
        // if the child is anything else.
        if (recyclerView is RecyclerView) {
            recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        }
        // Blocks swiping between pages, so the page changes only from code such as tab selection.
        mBinding.vp.isUserInputEnabled = false
        mBinding.layoutToolbar.imgBack.onClick {
            finish()
        }
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.layoutToolbar.clTitleBar)
        mBinding.layoutToolbar.imgBack.setImageResource(com.obnelix.lib_resource.R.drawable.ic_iconbackarrow_white)
        mBinding.layoutToolbar.tvTitle.setTextColor(Color.WHITE)
    }

    override fun initData() {
        mBinding.viewBottom.visibleOrGone(false)
        mBinding.vp.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                val fragment = RankItemFragment()
                val bundle = Bundle()
                // ARG_TYPE and ARG_TITLE are instance properties, so the keys are read from the
                // new fragment before its arguments are set.
                bundle.putInt(fragment.ARG_TYPE, type)
                bundle.putInt(fragment.ARG_TITLE, position)
                fragment.arguments = bundle
                return fragment
            }

            override fun getItemCount() = 1
        }

        TabLayoutMediator(mBinding.tab, mBinding.vp) { tab, position ->
            tab.text = titles[position]
        }.attach()
    }

    override fun initListener() {}

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun showHideTitle(data: ShowHideTitleEvent) {
        if (data.show) {
            mBinding.container.setBackgroundColor(resources.getColor(com.obnelix.lib_resource.R.color.txt_color))
            // Any type other than 0 gets the second title.
            mBinding.layoutToolbar.tvTitle.text = if (type == 0) "排行榜" else "狼友最爱"
        } else {
            mBinding.container.setBackgroundColor(resources.getColor(com.obnelix.lib_resource.R.color.transparent))
            mBinding.layoutToolbar.tvTitle.text = ""
        }
    }
}
