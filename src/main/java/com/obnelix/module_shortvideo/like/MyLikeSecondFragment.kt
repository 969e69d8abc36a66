/*
 * Shows one liked, history or purchase category as a two-tab pager of UP-original and film lists,
 * set up entirely from the fragment's arguments. newInstance stores the keyword, the category's
 * media type and the parent tab type. initListener reads them back and builds the pager, so
 * nothing is shown when arguments is null.
 */
package com.obnelix.module_shortvideo.like

import android.os.Bundle
import com.obnelix.lib_common.base.BaseFragment
import com.obnelix.module_shortvideo.R
import com.obnelix.module_shortvideo.databinding.FgmLikeSecondLayoutBinding
import com.obnelix.module_shortvideo.video.VideoViewModel
import com.google.android.material.tabs.TabLayoutMediator

class MyLikeSecondFragment : BaseFragment<VideoViewModel, FgmLikeSecondLayoutBinding>() {

    override fun initView() {
    }

    override fun getLayoutResId(): Int {
        return R.layout.fgm_like_second_layout
    }

    override fun initData() {

    }

    override fun initListener() {
        // Defaults when keys are missing: type 0, empty keyword, mediaType 1.
        arguments?.let {
            val type = it.getInt("type", 0)
            val searchData = it.getString("searchData", "")
            val mediaType = it.getInt("mediaType", 1)
            val index = it.getInt("index", 0)
            val mutableListOf = arrayListOf("UP主原创", "影片")

            binding.viewPager.isUserInputEnabled = false
            // type is passed as LikeVp2Adapter's mediaType. The short-video tab (mediaType 2) sets
            // upOnly, so its pages are UP_SHORT_VIDEO; the other pages are UP_VIDEO and VIDEO.
            binding.viewPager.adapter =
                LikeVp2Adapter(searchKeyword = searchData, childFragmentManager, lifecycle, type, mediaType == 2)
            // configType 0 attaches double-tap gesture handling to both tabs.
            TabLayoutMediator(
                binding.tabLayout,
                binding.viewPager,
                TabTitleConfigurator(mutableListOf, 0)
            ).attach()
        }
    }

    companion object {
        /**
         * The keys are crossed: the type parameter is saved as "mediaType" and tabType as "type".
         */
        fun newInstance(data: String, type: Int, tabType: Int): MyLikeSecondFragment {
            val fragment = MyLikeSecondFragment()
            val bundle = Bundle()
            bundle.putString("searchData", data)
            bundle.putInt("mediaType", type)
            bundle.putInt("type", tabType)
            fragment.arguments = bundle
            return fragment
        }
    }
}
