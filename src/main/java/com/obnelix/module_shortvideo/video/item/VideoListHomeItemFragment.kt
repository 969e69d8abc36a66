/*
 * Hosts one video category's home tab: a top carousel, a single-line ad strip, a newest/hottest
 * sort switch, and a non-swipeable ViewPager of label pages. The ViewModel's LiveData streams
 * drive the UI: top banners build the carousel, bottom banners fill the ad strip, and the label
 * list is handed to previewTitle with the tab, pager and child fragment manager. Refresh and sort
 * changes travel to the child pages through EventBus rather than direct calls. The fragment also
 * receives FinishRefreshEvent to stop the spinner. It registers with EventBus in initView and
 * unregisters in onDestroy.
 */
package com.obnelix.module_shortvideo.video.item

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.obnelix.lib_common.AD1
import com.obnelix.lib_common.base.BaseFragment
import com.obnelix.lib_common.onClick
import com.obnelix.lib_common.entity.BannerBean
import com.obnelix.lib_common.entity.FinishRefreshEvent
import com.obnelix.lib_common.entity.MediaLabelResponse
import com.obnelix.lib_common.entity.RefreshVideoListEvent
import com.obnelix.lib_common.loadImage
import com.obnelix.lib_utils.event.VideoSearchTypeEvent
import com.obnelix.module_shortvideo.R
import com.obnelix.module_mine.mine.ObserverDispatcher2
import com.obnelix.module_mine.mine.StateObserver
import com.obnelix.module_shortvideo.databinding.FragmentVideoListHomeItemBinding
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class VideoListHomeItemFragment : BaseFragment<VideoListItemViewModel, FragmentVideoListHomeItemBinding>(),
    OnRefreshListener {


    /**
     * Read from the arguments in initView. When it is empty, lazyLoad builds a single local label
     * instead of asking the ViewModel for one.
     */
    private var secondCategoryId = ""

    /**
     * A value of 2 means newest and 1 means hottest. It starts at 2 to match the initial companion
     * sortType of "SORT_NEW". The tap handlers in initData only act when the tapped option differs
     * from this value.
     */
    private var sortMode = 2


    override fun startObserve() {
        // On each emission, both this lambda and the extra observer registered on the next line
        // run.
        viewModel.apiErrorEvent.observe(this@VideoListHomeItemFragment) {
            setLoadingVisible(false)
        }
        viewModel.apiErrorEvent.observe(this, ObserverDispatcher2(this, 19))
        viewModel.uiState.observe(this@VideoListHomeItemFragment) {
            // Any UI state emission ends a pull-to-refresh, whether the refresh came from the
            // banner call or from a child page's reload.
            mBinding.refresh.finishRefresh()
        }
        viewModel.uiState.observe(this, StateObserver(this, 23))
        // Only the first banner is shown. An empty list changes nothing, so the strip keeps
        // whatever visibility it already had.
        viewModel.bottomBannerList.observe(this@VideoListHomeItemFragment) { list ->
            if (list.size > 0){
                mBinding.head.llAd.onClick {
                    activity?.let { AD1(it, list[0]) }
                }
                mBinding.head.llAd.visibility = View.VISIBLE
                // Closing hides the strip only on this view. A later non-empty emission makes it
                // visible again.
                mBinding.head.imgClose.onClick {
                    mBinding.head.llAd.visibility = View.GONE
                }
                mBinding.head.imgAd.loadImage(list[0].bannerImageUrl)
                mBinding.head.tvName.text = list[0].bannerName
                // A marquee only scrolls when the text is single-line and selected. The focus
                // flags below are set together with it.
                mBinding.head.tvName.ellipsize = TextUtils.TruncateAt.MARQUEE
                mBinding.head.tvName.isSingleLine = true
                mBinding.head.tvName.isSelected = true
                mBinding.head.tvName.isFocusable = true
                mBinding.head.tvName.isFocusableInTouchMode = true
            }


        }
        viewModel.topBannerList.observe(this@VideoListHomeItemFragment) {
            // An empty list hides both the carousel and the swipe container. A non-empty one
            // rebuilds the adapter and the carousel on every emission.
            if (it.size > 0) {
                mBinding.banner.visibility = View.VISIBLE
                mBinding.swipe.visibility = View.VISIBLE
                //轮播图        // 创建自定义的轮播适配器
                val adapter = object : BaseBannerAdapter<BannerBean>(it) {

                    // Each page loads its own banner image, and a tap passes that banner with the
                    // hosting activity to AD1.
                    override fun onBind(
                        holder: BaseViewHolder,
                        data: BannerBean?,
                        pos: Int,
                        size: Int
                    ) {
                        val bannerImg = holder.findView<ImageView>(com.obnelix.lib_resource.R.id.bannerImg)
                        bannerImg.loadImage(data!!.bannerImageUrl)
                        bannerImg.onClick {
                            AD1(requireActivity(), data)
                        }
                    }

                    // Every page uses the same item_banner layout, so only one view type is
                    // returned.
                    override fun viewType(position: Int): Int {
                        return 0
                    }

                    override fun getLayoutId(viewType: Int): Int {
                        return com.obnelix.lib_resource.R.layout.item_banner
                    }


                }

                // 设置适配器并显示轮播图
                mBinding.banner.setAdapter(adapter).setOrientation(0)
                    .setIndicatorVisible(true)
                    .setIndicatorGravity(1)
                    .setIndicatorStyle(2)
                    .setIndicatorHeight(5)
                    .setIndicatorWidth(10, 40)
                    .setIndicatorSlideMode(3)
                    .setScrollDuration(1000)
                    .setInterval(3000)
                    .setCanLoop(true)
                    .create()
                    // The carousel advances every 3000 ms with a 1000 ms scroll and loops, while
                    // the user can still swipe it by hand.
                    mBinding.banner.setUserInputEnabled(true)
            } else {
                mBinding.banner.visibility = View.GONE
                mBinding.swipe.visibility = View.GONE
            }

        }

        viewModel.specialAreaList.observe(this@VideoListHomeItemFragment) {
            previewTitle(this@VideoListHomeItemFragment,mBinding.tab,mBinding.viewPager,childFragmentManager,it)
        }

    }

    /**
     * The top banner is always reloaded. The child lists are only refreshed when a label list
     * exists. For example, with labels [A, B] and the pager on index 1, B is posted, and only the
     * child page whose category id and name match B reloads.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel.getBannerTop()
        // With no labels there is no child page to notify, so the spinner is stopped here.
        // Otherwise it would stay visible.
        if (viewModel.specialAreaList.value == null) {
            refreshLayout.finishRefresh()
            return
        }
        if (viewModel.specialAreaList.value!!.isEmpty()) {
            refreshLayout.finishRefresh()
            return
        }
        EventBus.getDefault().post(
            RefreshVideoListEvent(viewModel.specialAreaList.value!![mBinding.viewPager.currentItem])
        )

    }

    /**
     * With no second category, the tab row is hidden and one label named "新片上架" is set locally.
     * The child page recognises that name and requests publish-ordered videos. Banners are fetched
     * in both cases.
     */
    override fun lazyLoad() {
        if (TextUtils.isEmpty(secondCategoryId)) {
            mBinding.ll.visibility = View.GONE
            viewModel.specialAreaList.value =
                mutableListOf(MediaLabelResponse(secondCategoryName = "", thirdCategoryName = "新片上架"))
        } else {
            mBinding.ll.visibility = View.VISIBLE
            viewModel.specialArea(secondCategoryId)
        }
        viewModel.getBannerTop()
        viewModel.getVideoBottomBanner()
    }


    override fun getLayoutResId(): Int {
        return R.layout.fragment_video_list_home_item
    }

    /** The ad strip under the banner, from the first of list. */
    fun showAdBanner(list: List<BannerBean>) {
        viewModel.bottomBannerList.value = list
    }


    override fun initView() {
        // Must run before lazyLoad, which chooses its branch from this value.
        secondCategoryId = arguments?.getString("secondCategoryId").toString()
        EventBus.getDefault().register(this)
        // 禁用 ViewPager2 滑动
        mBinding.viewPager.setUserInputEnabled(false)
        // 获取 ViewPager2 的 RecyclerView 子视图
        val recyclerView = mBinding.viewPager.getChildAt(0)
        // 设置 RecyclerView 的 OverScrollMode 为 NEVER，避免边缘滑动效果
        if (recyclerView is RecyclerView) {
            recyclerView.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        }
        // This fragment is handed to mBinding.refresh, and its onRefresh override starts the refresh.
        mBinding.refresh.setOnRefreshListener(this)

    }


    /**
     * The two taps slide tvSwitch between the dp_0 and dp_36 offsets over 300 ms. The sort event
     * is posted only when the slide ends, so the child pages reload after the indicator has moved.
     */
    override fun initData() {
        mBinding.tvNew.onClick {
            // Ignored while newest is already selected, so repeated taps post no duplicate event.
            if (sortMode == 1) {
                sortMode = 2

                mBinding.tvSwitch.text = "最新"
                mBinding.tvSwitch.animate()
                    .translationX(-resources.getDimension(com.obnelix.lib_resource.R.dimen.dp_0))
                    .setDuration(300)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            EventBus.getDefault().post(VideoSearchTypeEvent("SORT_NEW"))
                        }
                    })
                    .start()

            }
        }
        mBinding.tvHot.onClick {
            // Ignored while hottest is already selected. Otherwise it flips to hottest, sortMode
            // 1, and posts "SORT_VIEW".
            if (sortMode == 2) {
                mBinding.tvSwitch.text = "最热"
                sortMode = 1


                mBinding.tvSwitch.animate()
                    .translationX(resources.getDimension(com.obnelix.lib_resource.R.dimen.dp_36))
                    .setDuration(300)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            EventBus.getDefault().post(
                                VideoSearchTypeEvent("SORT_VIEW")
                            )
                        }
                    })
                    .start()

            }
        }
    }

    companion object {

        /**
         * Shared across all instances. VideoListHomeItemItemFragment reads it when loading a
         * category and overwrites it on each VideoSearchTypeEvent.
         */
        var sortType = "SORT_NEW"
    }

    @Subscribe
    fun finishRefresh(data: FinishRefreshEvent) {
        mBinding.refresh.finishRefresh()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initView. Without it, the destroyed fragment would keep
        // receiving events.
        EventBus.getDefault().unregister(this)
    }
}
