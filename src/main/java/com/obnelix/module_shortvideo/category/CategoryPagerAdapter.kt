/*
 * Serves ViewPager2 pages straight from the owning CategoryActivity's fragmentList, so the page
 * count and each page follow that list's current contents.
 */
package com.obnelix.module_shortvideo.category

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class CategoryPagerAdapter(
    private val activity: CategoryActivity
) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int = activity.fragmentList.size
    override fun createFragment(position: Int): Fragment =
        activity.fragmentList[position]
}
