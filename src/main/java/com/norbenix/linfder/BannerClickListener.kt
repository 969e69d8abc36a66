package com.norbenix.linfder

import android.app.Activity
import app.floating.FloatingMagnetListener
import com.obnelix.lib_common.bannerClick
import com.obnelix.lib_common.entity.BannerBean
import com.obnelix.lib_common.widget.floatingview.FloatingMagnetView

/**
 * A tap on the floating banner opens the first banner.
 */
class BannerClickListener(val activity: Activity, val banners: List<BannerBean>) : FloatingMagnetListener {
    override fun onClicked(magnetView: FloatingMagnetView) {
        bannerClick(activity, banners[0])
    }
}
