/*
 * Feeds ViewPager2 the pages from MainHomeFragment.fragmentList, reading the list size and entries
 * at call time.
 */
package com.obnelix.module_shortvideo.home

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class MainHomePagerAdapter(
    private val fragment: MainHomeFragment,
) : FragmentStateAdapter(fragment) {
    override fun getItemCount() = fragment.fragmentList.size
    override fun createFragment(position: Int): Fragment = fragment.fragmentList[position]
}
