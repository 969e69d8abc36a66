package com.obnelix.module_shortvideo.video

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.obnelix.lib_common.disableTabTooltip
import com.obnelix.lib_common.entity.MediaLabelResponse

/** Tab titles of the video pages: level-2 label names (type 0) or level-3 ones (type 1). */
class VideoTabConfigurator(private val labels: List<MediaLabelResponse>, private val type: Int) :
    TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = if (type == 0) labels[position].secondCategoryName else labels[position].thirdCategoryName
        disableTabTooltip(tab)
    }
}
