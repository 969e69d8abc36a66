/*
 * Keeps the tab strip and pager of AiListFragment in step. Tapping the tab at position n selects
 * that tab and shows page n without a scroll animation, so tab positions must match pager page
 * indices.
 */
package app.teldevo.fragment

import android.view.View
import app.a.teldevo.adapter.AiTabAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

class AiListTabClickListener(
    private val tabAdapter: AiTabAdapter,
    private val listFragment: AiListFragment
) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val tabs = tabAdapter
        val fragment = listFragment
        tabs.selectTab(position)
        fragment.binding.viewPager.setCurrentItem(position, false)
    }
}
