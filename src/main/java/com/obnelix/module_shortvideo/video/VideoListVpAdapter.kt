/*
 * Builds one pager page per media label, and ViewPager2 asks for each page's fragment by position
 * when it needs it. An empty label list gives no pages.
 */
package com.obnelix.module_shortvideo.video

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.obnelix.lib_common.entity.MediaLabelResponse
import com.obnelix.module_shortvideo.up.UpHomeFocusFragment
import com.obnelix.module_shortvideo.video.item.VideoListHomeItemFragment

class VideoListVpAdapter(
    private val mediaLabels: List<MediaLabelResponse>,
    fragmentManager: FragmentManager, lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int {
        return mediaLabels.size
    }

    override fun createFragment(position: Int): Fragment {
        // A label whose expand is "/blogger" gets an UpHomeFocusFragment with no arguments. Any
        // other label gets a VideoListHomeItemFragment with a secondCategoryId argument.
        return when (mediaLabels[position].expand) {
            "/blogger" ->
                UpHomeFocusFragment()

            else ->
                VideoListHomeItemFragment().apply {
                    arguments = Bundle().apply {

                        // The label named "最新" passes an empty id rather than its own
                        // secondCategoryId.
                        if (mediaLabels[position].secondCategoryName == "最新") {
                            putString("secondCategoryId", "")
                        } else {
                            putString("secondCategoryId", mediaLabels[position].secondCategoryId)
                        }
                    }
                }
        }
    }
}
