/*
 * Builds one page fragment per category in list. It picks the fragment type by child count and
 * passes the category id and page position as arguments.
 */
package com.sf.module_navigation

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.obnelix.lib_common.entity.MediaLabelResponse

/**
 * 导航分类页：有下级分类的用 NavigationItemType2Fragment，其余用 NavigationItemFragment
 */
class NavigationPagerAdapter(val list: List<Any>, fm: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fm, lifecycle) {

    override fun getItemCount() = list.size

    override fun createFragment(position: Int): Fragment {
        // Every element must be a MediaLabelResponse; any other type throws ClassCastException
        // here.
        val item = list[position] as MediaLabelResponse
        val fragment = if (item.childCount > 0) NavigationItemType2Fragment() else NavigationItemFragment()
        fragment.arguments = Bundle().apply {
            // NavigationItemFragment reads this back as its parent id.
            putString("param1", item.categoryId)
            putInt("param2", position)
        }
        return fragment
    }
}
