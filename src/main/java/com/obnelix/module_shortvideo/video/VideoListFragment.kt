/*
 * Drives the video home screen: a pager that cannot be swiped, search, category, short-video and
 * AI entry points, and a floating proxy button. lazyLoad shows loading and asks the view model for
 * categories. startObserve hands uiState and categories to observers and sets the click
 * navigation. Between register in initView and unregister in onDestroy, showHideBtn animates the
 * proxy button on each ShowHideProxyEvent.
 */
package com.obnelix.module_shortvideo.video

import com.obnelix.lib_common.navigate
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import androidx.recyclerview.widget.RecyclerView
import com.obnelix.lib_common.base.BaseFragment
import com.obnelix.lib_common.onClick
import com.obnelix.lib_utils.event.ShowHideProxyEvent
import com.obnelix.module_mine.question.SwitchingObserver
import com.obnelix.module_mine.vip.ChangeObserver
import com.obnelix.module_shortvideo.R
import com.obnelix.module_shortvideo.databinding.FragmentVideoListBinding

class VideoListFragment : BaseFragment<VideoViewModel, FragmentVideoListBinding>() {
    override fun getLayoutResId() = R.layout.fragment_video_list
    val itemIds = mutableListOf<String>()
    /**
     * Loading is made visible before specialArea runs, and the view model clears showLoading only
     * after it has assigned the categories.
     */
    override fun lazyLoad() {
        setLoadingVisible(true)
        viewModel.updateUiState(showLoading = true)
        viewModel.specialArea()
    }

    override fun initView() {
        // onDestroy makes the matching unregister call with this same fragment.
        EventBus.getDefault().register(this)

        mBinding.viewPager.isUserInputEnabled = false//设置viewpager不可滑动

        // ViewPager2 keeps its pages in an internal RecyclerView as its first child, and the type
        // check leaves the pager alone if that child is anything else.
        val childAt = mBinding.viewPager.getChildAt(0)
        if (childAt is RecyclerView) {
            childAt.overScrollMode = RecyclerView.OVER_SCROLL_NEVER//去掉滑动到边缘时的阴影效果
        }

    }

    companion object {
        const val DEFAULT_INDEX = 0;
    }

    override fun startObserve() {
        viewModel.uiState.observe(this, SwitchingObserver(this, 16))
        mBinding.llSearch.onClick {
            // Search always opens with index DEFAULT_INDEX, which is 0.
            navigate(
                path = "/video/SearchActivity",
                block = {
                    //可在block闭包中补充要传递的参数
                    this.putInt("index", DEFAULT_INDEX)
                }
            )
        }

        mBinding.imgCategory.onClick {
            navigate(path = "/video/CategoryActivity")
        }
        viewModel.categories.observe(this, ChangeObserver(this, 12))
        mBinding.tvShort.onClick {
            navigate(path = "/video/ShortVideoActivity")
        }

        mBinding.tvAi.onClick {
            navigate(
                path = "/ai/AiClearActivity",
            )
        }
    }

    override fun initData() {
        mBinding.imgProxy.onClick {
            navigate(
                path = "/mine/ShareVipActivity",
            )
        }
        // A 1 ms animation puts the button almost at once into the same state that showHideBtn
        // uses when show is true.
        mBinding.imgProxy.animate().setDuration(1).alpha(1f)
            .translationX(-resources.getDimension(com.obnelix.lib_resource.R.dimen.dp_0)).start()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * With no threadMode given, EventBus calls this on the posting thread. Hiding leaves the
     * button half opaque and shifted right by dp_50, so part of it stays on screen.
     */
    @Subscribe
    fun showHideBtn(data: ShowHideProxyEvent) {
        if (data.show) {
            mBinding.imgProxy.animate().setDuration(500).alpha(1f)
                .translationX(-resources.getDimension(com.obnelix.lib_resource.R.dimen.dp_0)).start()
        } else {
            mBinding.imgProxy.animate().setDuration(500).alpha(0.5f)
                .translationX((resources.getDimension(com.obnelix.lib_resource.R.dimen.dp_50))).start()
        }
    }
}
