/*
 * Gives a ViewPager2 one VideoListHomeItemItemFragment per MediaLabelResponse, and the page count
 * follows items.size. Each fragment receives that label's third-category name and id as string
 * arguments.
 */
package com.obnelix.module_shortvideo.video.item

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.obnelix.lib_common.entity.MediaLabelResponse

class VideoListItemVpAdapter(
    val items: List<MediaLabelResponse>,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun createFragment(position: Int): Fragment {
        val bundle = Bundle()
        // toString turns a null name or id into the text "null" rather than leaving the argument
        // out.
        var thirdCategoryName = items[position].thirdCategoryName.toString()
        var thirdCategoryId = items[position].thirdCategoryId.toString()

        bundle.putString("thirdCategoryName", thirdCategoryName)
        bundle.putString("thirdCategoryId", thirdCategoryId)

        val fragment = VideoListHomeItemItemFragment()
        fragment.arguments = bundle
        return fragment
    }

}
