/*
 * Hosts a strip of tabs above a pager of fragments and exposes tagAdapter and fragmentList
 * publicly, so the tab click listener and the pager adapter can read them. initView creates
 * tagAdapter, and startObserve attaches the click listener to it, so initView has to run first.
 * initData asks the view model for a media list, and the two observers registered in startObserve
 * receive its UI state and media results. An event-bus subscription, active from initView until
 * onDestroy, lets a refresh event reset and reload whichever page is visible.
 */
package com.obnelix.module_shortvideo.short_video

import com.obnelix.lib_common.navigate
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.blankj.utilcode.util.BarUtils
import com.obnelix.lib_common.onClick
import com.obnelix.lib_common.base.BaseActivity
import com.obnelix.lib_utils.event.RefreshShortVideoEvent
import com.obnelix.module_mine.question.SwitchingObserver
import com.obnelix.module_mine.vip.DispatchObserver
import com.obnelix.module_shortvideo.R
import com.obnelix.module_shortvideo.databinding.FragmentMainHomeBinding
import com.obnelix.module_shortvideo.home.MainHomeViewModel
import com.obnelix.module_shortvideo.home.ShortTagAdapter
import com.obnelix.module_shortvideo.home.V4HomeFragment

import kotlinx.coroutines.GlobalScope

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ShortVideoActivity :
    BaseActivity<MainHomeViewModel, FragmentMainHomeBinding>() {

    /**
     * Reading this before initView assigns it throws, because it is lateinit.
     */
    lateinit var tagAdapter: ShortTagAdapter

    /**
     * Pages of the pager, indexed the same as the tabs; the pager adapter derives item ids from
     * these instances, so putting a new instance into a slot changes that page's id.
     */
    val fragmentList: ArrayList<Fragment> = ArrayList()

    companion object {
        const val INITIAL_TAB = 0
    }


    override fun getLayoutResId2(): Int {
        return R.layout.fragment_main_home
    }

    override fun initView() {

        // Unregistered in onDestroy; without that call, the bus would keep delivering to and
        // referencing a destroyed activity.
        EventBus.getDefault().register(this)

        // Light status-bar mode stays off while this screen is shown, and onDestroy turns it back
        // on.
        BarUtils.setStatusBarLightMode(this, false)

        tagAdapter = ShortTagAdapter(1)


        mBinding.rvTab.adapter = tagAdapter

        // Swiping is disabled, so pages change only through setCurrentItem calls such as the tab
        // listener's.
        mBinding.viewPager.isUserInputEnabled = false


        mBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {})

    }

    override fun initData() {

        // The results come back through the LiveData fields observed in startObserve.
        viewModel.loadMediaList(3, GlobalScope)

    }


    override fun startObserve() {
        viewModel.uiState.observe(this, DispatchObserver(this, 12))
        viewModel.mediaLiveData.observe(this, SwitchingObserver(this, 13))

        // Set here rather than in initView, so it depends on tagAdapter already existing.
        tagAdapter.setOnItemClickListener(ShortTabClickListener(this))
        mBinding.imgSearch.onClick {
            navigate("/video/SearchActivity") {
                putInt("index", 1)
            }
        }
        mBinding.imgBack.onClick {
            finish()
        }
    }




    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        BarUtils.setStatusBarLightMode(this, true)
    }

    // Resets the paging state of the visible page and reloads it.
    @Subscribe
    fun refreshVideo(data: RefreshShortVideoEvent) {
        try {
            // Skips the lookup when the current index is past the list, for example an empty list
            // with currentItem 0, where indexing would throw.
            if (fragmentList.size > mBinding.viewPager.currentItem) {
                val fragment = fragmentList[mBinding.viewPager.currentItem]
                // Only V4HomeFragment pages are reset; for any other page type the event does
                // nothing.
                if (fragment is V4HomeFragment) {
                    fragment.setLoadingVisible(true)
                    // Paging restarts at page 1 and every position marker goes back to 0 before
                    // loadData, so the reload starts from the beginning.
                    fragment.pageNo = 1
                    fragment.maxPosition = 0
                    fragment.minPosition = 0
                    fragment.lastPosition = 0
                    fragment.currentPosition = 0
                    fragment.loadData()
                }
            }
        } catch (e: Exception) {
            // Any exception from the reset is printed, and the event is otherwise dropped.
            e.printStackTrace()
        }
    }

}
