/*
 * Hosts the short-video home tabs. It registers on EventBus in initView and unregisters in
 * onDestroy. lazyLoad requests the category labels, and the result comes back through the
 * mediaLiveData observer set up in startObserve. fragmentList is shared with MainHomePagerAdapter,
 * which pages over it. A RefreshShortVideoEvent resets and reloads the current page when that page
 * is a V4HomeFragment.
 */
package com.obnelix.module_shortvideo.home

import com.obnelix.lib_common.navigate
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import androidx.camera.core.impl.ListAndTabCallbacks
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.BarUtils
import com.obnelix.lib_common.base.BaseFragment
import com.obnelix.lib_common.onClick
import com.obnelix.lib_utils.event.RefreshShortVideoEvent
import com.obnelix.module_mine.mine.ObserverDispatcher2
import com.obnelix.module_mine.question.SwitchingObserver2
import com.obnelix.module_shortvideo.R
import com.obnelix.module_shortvideo.databinding.FragmentMainHomeBinding
import kotlinx.coroutines.AppConfig

class MainHomeFragment : BaseFragment<MainHomeViewModel, FragmentMainHomeBinding>() {

    companion object {
        const val DEFAULT_TAB_INDEX = 0
    }

    /**
     * The pages shown by MainHomePagerAdapter, which reads its item count and pages from this
     * list.
     */
    val fragmentList = ArrayList<Fragment>()
    lateinit var adapter: ShortTagAdapter
    private val categories = arrayListOf("推荐")

    override fun getLayoutResId() = R.layout.fragment_main_home

    override fun initView() {
        // This registration is paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this)

        adapter = ShortTagAdapter()
        mBinding.rvTag.setAdapter(adapter)

        // 顶部布局的 marginTop 设为状态栏高度
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.topLayout)
        // Swiping between pages is turned off, so pages change only in code; the page-change
        // callback overrides nothing.
        mBinding.viewPager.apply {
            isUserInputEnabled = false
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {})
        }
    }

    override fun startObserve() {
        viewModel.uiState.observe(this, SwitchingObserver2(this, 6))
        // Label lists loaded by lazyLoad arrive here.
        viewModel.mediaLiveData.observe(this, ObserverDispatcher2(this, 10))

        adapter.setOnItemClickListener(ListAndTabCallbacks(this, 2))
        mBinding.imgSearch.onClick {
            navigate("/video/SearchActivity") { putInt("index", 1) }
        }
    }

    override fun initListener() {
    }

    override fun lazyLoad() {
        // Asks for level 2 labels under the configured video category.
        viewModel.mediaListAllByParentId(2, AppConfig.videoCategoryId)
    }

    @Subscribe
    fun refreshVideo(data: RefreshShortVideoEvent) {
        try {
            // Guards the index so that an empty or shorter fragmentList does not throw.
            if (fragmentList.size > mBinding.viewPager.currentItem) {
                val fragment = fragmentList[mBinding.viewPager.currentItem]
                // Pages of any other type ignore the event.
                if (fragment is V4HomeFragment) { //刷新界面了
                    fragment.setRefreshing(true)
                    // Resets paging and position counters to the start before loadData, so the
                    // reload begins at page 1.
                    fragment.pageNo = 1
                    fragment.maxPosition = 0
                    fragment.minPosition = 0
                    fragment.lastPosition = 0
                    fragment.currentPosition = 0
                    fragment.loadData()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
