package com.obnelix.module_shortvideo.short_video

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentPagerAdapter(private val activity: ShortVideoActivity) : FragmentStateAdapter(activity) {

    /**
     * Hands out the instance already held in fragmentList, so page i is always fragmentList[i].
     */
    override fun createFragment(position: Int): Fragment = activity.fragmentList[position]

    /**
     * The count follows fragmentList at the moment of the call.
     */
    override fun getItemCount() = activity.fragmentList.size

    /**
     * Ids follow the instances in fragmentList, so pages restored after a recreation are dropped
     * and the pager shows the list's own fragments.
     */
    override fun getItemId(position: Int) = System.identityHashCode(activity.fragmentList[position]).toLong()

    override fun containsItem(itemId: Long) = activity.fragmentList.any { System.identityHashCode(it).toLong() == itemId }

}
