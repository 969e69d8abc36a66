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

}
