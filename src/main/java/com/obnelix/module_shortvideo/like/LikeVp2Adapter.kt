/*
 * Supplies the two pages of a ViewPager2, each a SearchVideoListItemFragment. Every page gets the
 * same keyword and mediaType, plus a MediaType code chosen by position and upOnly.
 */
package com.obnelix.module_shortvideo.like

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.obnelix.lib_common.enums.MediaType
import com.obnelix.module_shortvideo.search.SearchVideoListItemFragment

class LikeVp2Adapter(
    private val searchKeyword: String,
    fm: FragmentManager,
    lifecycle: Lifecycle,
    val mediaType: Int = 0,
    private val upOnly: Boolean = false
) : FragmentStateAdapter(fm, lifecycle) {

    override fun getItemCount(): Int {
        // Fixed at two pages, matching the two tab titles that MyLikeSecondFragment gives its
        // TabLayoutMediator.
        return 2
    }

    /**
     * Without upOnly, position 0 gives UP_VIDEO and any other position gives VIDEO. With upOnly,
     * every position gives UP_SHORT_VIDEO. Each MediaType code is converted to Int before being
     * passed on.
     */
    override fun createFragment(position: Int): Fragment {
        if (!upOnly) {
            return when (position) {
                0 -> {
                    //UP原创视频
                    SearchVideoListItemFragment.newInstance(
                        searchKeyword,
                        mediaType,
                        MediaType.UP_VIDEO.code.toInt()
                    )
                }

                else -> {
                    SearchVideoListItemFragment.newInstance(
                        searchKeyword,
                        mediaType,
                        MediaType.VIDEO.code.toInt()
                    )
                }
            }
        } else {
            return when (position) {
                0 -> {
                    //UP原创短视频
                    SearchVideoListItemFragment.newInstance(
                        searchKeyword,
                        mediaType,
                        MediaType.UP_SHORT_VIDEO.code.toInt()
                    )
                }

                else -> {
                    SearchVideoListItemFragment.newInstance(
                        searchKeyword,
                        mediaType,
                        MediaType.UP_SHORT_VIDEO.code.toInt()
                    )
                }
            }
        }
    }
}
