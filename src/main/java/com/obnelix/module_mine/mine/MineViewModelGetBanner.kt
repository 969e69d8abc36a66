/*
 * Loads the banners for the given position into the view model's banners value.
 */
package com.obnelix.module_mine.mine

import com.obnelix.lib_common.repository.getVideoRepository

internal suspend fun MineViewModel.getBanner(position:String) {
    banners.value = getVideoRepository().getBanner(type = position)
}
