/*
 * Sets each TabLayout tab's title from titleList by position and turns off its tooltip. configType
 * 0 also routes the tab's touches through a gesture detector, so taps and double taps reach
 * TabGestureListener.
 */
package com.obnelix.module_shortvideo.like

import android.annotation.SuppressLint
import androidx.core.view.GestureDetectorCompat
import com.obnelix.lib_common.disableTabTooltip
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class TabTitleConfigurator(
    private val titleList: ArrayList<String>,
    private val configType: Int
) : TabLayoutMediator.TabConfigurationStrategy {

    @SuppressLint("ClickableViewAccessibility")
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        when (configType) {
            0 -> {
                // titleList must have an entry for every position the pager reports.
                tab.text = titleList[position]
                disableTabTooltip(tab)
                //拿到tabview
                tab.view.apply {
                    val tabGestureListener = TabGestureListener(this, position)
                    val tabGestureDetector = GestureDetectorCompat(context, tabGestureListener)
                    // This listener consumes all touches, which is why TabGestureListener clicks
                    // the tab itself on a single tap.
                    setOnTouchListener(CompatTouchListener(tabGestureDetector))
                }
            }
            else -> {
                tab.text = titleList[position]
                disableTabTooltip(tab)
            }
        }
    }
}
