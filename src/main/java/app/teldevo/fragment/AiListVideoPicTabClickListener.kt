/*
 * Links the tab list of AiListVideoPicFragment to its pager. A tap at position n marks tab n as
 * selected and jumps the pager straight to page n with no animation, so each tab index must equal
 * its page index.
 */
package app.teldevo.fragment

import android.view.View
import app.a.teldevo.adapter.AiTabAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

class AiListVideoPicTabClickListener(
    private val tabAdapter: AiTabAdapter,
    private val listFragment: AiListVideoPicFragment
) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val tabs = tabAdapter
        val fragment = listFragment
        tabs.selectTab(position)
        fragment.binding.viewPager.setCurrentItem(position, false)
    }
}
