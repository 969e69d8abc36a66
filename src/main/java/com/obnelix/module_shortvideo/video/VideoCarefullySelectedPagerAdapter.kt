/*
 * Builds one VideoListHomeItemFragment per page, counting pages by the host's fragments list and
 * giving each its label's secondCategoryId.
 */
package com.obnelix.module_shortvideo.video

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.obnelix.module_shortvideo.video.item.VideoListHomeItemFragment

/** One list of videos per label of the selected-videos tab. */
class VideoCarefullySelectedPagerAdapter(private val fragment: VideoCarefullySelectedFragment) :
    FragmentStateAdapter(fragment) {

    override fun getItemCount() = fragment.fragments.size

    override fun createFragment(position: Int): Fragment = VideoListHomeItemFragment().apply {
        arguments = Bundle().apply {
            // A position without a label gets an empty id rather than failing.
            putString("secondCategoryId", fragment.labels.getOrNull(position)?.secondCategoryId.orEmpty())
        }
    }
}
