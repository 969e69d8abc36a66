/*
 * Provides two ViewPager2 pages that search the same text: position 0 is a
 * SearchVideoListItemFragment with mediaType 1, and position 1 is a
 * SearchShortVideoListItemFragment. Both receive data and type. Since getItemCount returns 2,
 * createFragment only gets positions 0 and 1.
 */
package com.obnelix.module_shortvideo.search

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.obnelix.module_main.square.item.BaoDynamicItemFragment

class SearchVpAdapter(
    private val data: String,
    manager: FragmentManager,
    lifecycle: Lifecycle,
    @JvmField val type: Int = 0
) : FragmentStateAdapter(manager, lifecycle) {
    override fun getItemCount(): Int {
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> {
                SearchVideoListItemFragment.newInstance(data, type, 1)
            }


            1 -> {
                SearchShortVideoListItemFragment.newInstance(data, type)
            }

            else -> {
                BaoDynamicItemFragment.newInstance(data, exoTag = true)
            }
        }
    }

}
