/*
 * Keeps the tab strip and the pager in step: the tapped tab index is marked selected and also
 * shown as the current page.
 */
package com.obnelix.module_shortvideo.short_video

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

class ShortTabClickListener(private val activity: ShortVideoActivity) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        activity.tagAdapter.selectTag(position)
        // Passing false switches the page at once, with no smooth scroll across the pages in
        // between.
        activity.mBinding.viewPager.setCurrentItem(position, false)
    }
}
