/*
 * Sets up a pager of videos by third-level label and ties the tab row to it, one tab per label
 * named by thirdCategoryName.
 */
package com.obnelix.module_shortvideo.video.item

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.obnelix.lib_common.entity.MediaLabelResponse

/** One page of videos per third-level label, with the labels' names as the tabs. */
fun previewTitle(fragment: Fragment, tab: TabLayout, viewPager: ViewPager2, fm: FragmentManager, labels: List<MediaLabelResponse>) {
    // An empty label list leaves the pager and the tabs untouched.
    if (labels.isEmpty()) return
    viewPager.adapter = VideoListItemVpAdapter(labels, fm, fragment.lifecycle)
    TabLayoutMediator(tab, viewPager) { t, position -> t.text = labels[position].thirdCategoryName }.attach()
}
