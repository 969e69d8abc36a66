/*
 * Gives TabLayoutMediator each tab's label, taken from titles at the tab's position, and disables
 * the tab's tooltip. Both type branches do the same.
 */
package com.obnelix.module_mine.pwd

import com.obnelix.lib_common.disableTabTooltip
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import java.util.ArrayList

// type 0 用于绑定账号页，其余用于找回手机页
class TabTitleConfigurator(private val titles: ArrayList<*>,private val type: Int) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        when (type) {
            0 -> {
                // titles needs a CharSequence at every position the mediator asks for, or the cast
                // throws.
                tab.text = titles[position] as CharSequence
                disableTabTooltip(tab)
            }
            else -> {
                tab.text = titles[position] as CharSequence
                disableTabTooltip(tab)
            }
        }
    }
}
