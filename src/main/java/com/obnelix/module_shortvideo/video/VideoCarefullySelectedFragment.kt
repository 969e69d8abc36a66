/*
 * Lazily asks for the top banners and the selected labels. Banners go to an ObserverDispatcher2.
 * Labels are stored in labels, and their names go to a StateObserver. The pager adapter reads
 * labels by position to give each page its category.
 */
package com.obnelix.module_shortvideo.video

import com.obnelix.lib_common.base.BaseFragment
import com.obnelix.lib_common.entity.MediaLabelResponse
import com.obnelix.module_mine.mine.ObserverDispatcher2
import com.obnelix.module_mine.mine.StateObserver
import com.obnelix.module_shortvideo.R
import com.obnelix.module_shortvideo.databinding.FragmentVideoCarefullySelectedBinding
import com.obnelix.module_shortvideo.video.item.VideoListItemViewModel

/**
 * The selected-videos tab of the main screen: one page of videos per label, under the banners.
 */
class VideoCarefullySelectedFragment : BaseFragment<VideoListItemViewModel, FragmentVideoCarefullySelectedBinding>() {
    /** The page titles, one per label. */
    val fragments = mutableListOf<String>()
    /**
     * Labels are only appended, never cleared, so a second answer adds to the first.
     */
    val labels = mutableListOf<MediaLabelResponse>()

    override fun getLayoutResId() = R.layout.fragment_video_carefully_selected

    override fun initView() {}

    override fun startObserve() {
        viewModel.topBannerList.observe(this, ObserverDispatcher2(this, 18))
        viewModel.carefullyLabelList.observe(this) {
            // Loading ends when the labels arrive.
            setLoadingVisible(false)
            labels.addAll(it)
            StateObserver(this, 22).onChanged(it.map { label -> label.secondCategoryName })
        }
    }

    override fun lazyLoad() {
        setLoadingVisible(true)
        viewModel.getBannerTop()
        viewModel.getCarefullyLabel()
    }
}
