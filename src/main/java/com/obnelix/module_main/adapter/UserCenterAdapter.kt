/*
 * Gives a ViewPager2 exactly one page: a BaoDynamicItemFragment for this userId, created with an
 * empty first argument and true as its second.
 */
package com.obnelix.module_main.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.obnelix.module_main.square.item.BaoDynamicItemFragment

class UserCenterAdapter(activity: FragmentActivity, val userId: String) : FragmentStateAdapter(activity) {

    override fun createFragment(position: Int): Fragment {
        return BaoDynamicItemFragment.newInstance("", true, userId)
    }

    override fun getItemCount(): Int {
        return 1
    }
}
