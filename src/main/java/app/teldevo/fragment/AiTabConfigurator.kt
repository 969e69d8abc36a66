/*
 * Sets each tab's title from items by position when a TabLayoutMediator builds the tabs and
 * disables the tab's tooltip. For the two like-list kinds it also attaches a gesture detector to
 * the tab view through a touch listener.
 */
package app.teldevo.fragment

import androidx.core.view.GestureDetectorCompat
import com.obnelix.module_mine.wallet.GestureTouchListener
import app.a.module_comic.fragment.TabSingleTapListener
import com.obnelix.lib_common.disableTabTooltip
import com.obnelix.lib_common.entity.AiCategoryResponse
import com.obnelix.module_shortvideo.like.GestureDetectorTouchListener
import com.obnelix.module_shortvideo.like.VideoTapListener
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * TabLayoutMediator 的 Tab 配置策略
 * configKind: 0=AI分类, 1=广场点赞, else=我的点赞
 */
class AiTabConfigurator(val items: ArrayList<*>, val configKind: Int) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        when (configKind) {
            0 -> {
                // The cast is unchecked because of type erasure, so a wrong element type fails
                // only when an element is read, not here; position must be below items.size.
                @Suppress("UNCHECKED_CAST")
                val list = items as ArrayList<AiCategoryResponse>
                tab.text = list[position].categoryName
                disableTabTooltip(tab)
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val list = items as ArrayList<String>
                tab.text = list[position]
                disableTabTooltip(tab)
                // Tab 视图的手势识别
                val tabView = tab.view
                // Each tab gets its own detector bound to its view and position, so taps are told
                // apart per tab; kind 1 and the other kinds differ only in the listener classes
                // used.
                val detector = GestureDetectorCompat(tabView.context, TabSingleTapListener(tabView, position))
                tabView.setOnTouchListener(GestureTouchListener(detector))
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val list = items as ArrayList<String>
                tab.text = list[position]
                disableTabTooltip(tab)
                // Tab 视图的手势识别
                val tabView = tab.view
                val detector = GestureDetectorCompat(tabView.context, VideoTapListener(tabView, position))
                tabView.setOnTouchListener(GestureDetectorTouchListener(detector))
            }
        }
    }
}
