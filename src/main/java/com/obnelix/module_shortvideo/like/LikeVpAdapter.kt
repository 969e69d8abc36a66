/*
 * Builds the pages of the MyLikeActivity pager: two MyLikeSecondFragment pages, then
 * MyLikeSquareFragment pages for articles and comics. Every page is given tabType.
 */
package com.obnelix.module_shortvideo.like

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.a.module_comic.fragment.MyLikeSquareFragment
import com.obnelix.lib_common.enums.MediaType

class LikeVpAdapter(
    private val searchKeyword: String,
    fm: FragmentManager,
    lifecycle: Lifecycle, private val tabType: Int
) : FragmentStateAdapter(fm, lifecycle) {

    override fun getItemCount(): Int {
        // tabType 3 drops the comic page, matching the three titles MyLikeActivity builds for that
        // type.
        return if (tabType == 3) {
            3
        } else {
            4
        }
    }

    override fun createFragment(position: Int): Fragment {
        //1:我的喜欢 2：浏览记录 3：我的购买
        return when (position) {
            // tabType is stored under "type" and later reaches LikeVp2Adapter as its mediaType.
            0 -> {
                // The second argument becomes the child fragment's mediaType: 1 here and 2 on the
                // next page, and 2 is what makes LikeVp2Adapter use upOnly.
                MyLikeSecondFragment.newInstance(searchKeyword, 1, tabType)
            }

            1 -> {
                MyLikeSecondFragment.newInstance(searchKeyword, 2, tabType)
            }

            2 -> {
                MyLikeSquareFragment.newInstance(MediaType.ARTICLE.code.toInt(), tabType)
            }

            else -> {
                MyLikeSquareFragment.newInstance(MediaType.COMIC.code.toInt(), tabType)
            }
        }
    }
}
