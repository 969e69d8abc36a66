/*
 * Supplies one PrizePoolFragment per pool to a ViewPager2, passing each pool's code. A null pool
 * or null code yields an empty code instead of a crash.
 */
package com.cl.module_lottery.prize

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.obnelix.lib_common.entity.PrizeResponse

/**
 * 每个奖池一页
 */
class PrizePoolPagerAdapter(activity: FragmentActivity, val pools: List<PrizeResponse?>) :
    FragmentStateAdapter(activity) {

    override fun getItemCount() = pools.size

    override fun createFragment(position: Int): Fragment =
        PrizePoolFragment.newInstance(pools[position]?.poolCode.orEmpty())
}
