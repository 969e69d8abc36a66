/*
 * Forwards an ad click so that it acts like a tap on the activity's tvFree view.
 */
package com.obnelix.module_shortvideo.detail

import com.obnelix.lib_common.widget.VideoDetailAdView

/**
 * 广告点击转发器：把 [VideoDetailAdView] 的点击转发为 `binding.tvFree.performClick()`。
 */
class AdClickForwarder(
    private val activity: VideoDetailActivity,
) : VideoDetailAdView.OnAdClickListener {
    /**
     * performClick runs whatever click listener tvFree currently has.
     */
    override fun onAdClick() {
        activity.binding.tvFree.performClick()
    }
}
