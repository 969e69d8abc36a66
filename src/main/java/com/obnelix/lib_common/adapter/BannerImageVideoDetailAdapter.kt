/*
 * Binds each page's image view according to the runtime type of its item and sets the tap action
 * to match. The activity is kept only to hand to bannerClick.
 */
package com.obnelix.lib_common.adapter

import android.app.Activity
import com.obnelix.lib_common.bannerClick
import com.obnelix.lib_common.entity.BannerBean
import com.obnelix.lib_common.entity.ShortVideoItem
import com.obnelix.lib_common.loadImage
import com.obnelix.lib_common.navigate
import com.obnelix.lib_common.onClick
import com.obnelix.lib_common.resolveUrl
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

/**
 * Image banner of the detail and AI screens. Items are banners (a tap opens the banner's target),
 * videos (a tap plays the video) or picture URLs.
 */
class BannerImageVideoDetailAdapter(val activity: Activity, items: List<*>) :
    BannerImageAdapter<Any?>(items) {

    override fun onBindView(holder: BannerImageHolder, data: Any?, position: Int, size: Int) {
        val image = holder.imageView
        // Items are matched by type. Anything else, null included, is loaded from its string form
        // through resolveUrl and gets no new click handler.
        when (data) {
            is BannerBean -> {
                // Banner image addresses pass through resolveUrl, while a video cover is loaded as
                // it is given.
                image.loadImage(data.bannerImageUrl.resolveUrl())
                image.onClick { bannerClick(activity, data) }
            }
            is ShortVideoItem.Video -> {
                image.loadImage(data.videoCoverImg)
                image.onClick {
                    // The play route receives the video address and the cover under the keys url
                    // and cover.
                    navigate("/square/PlayVideoActivity") {
                        putString("url", data.videoUrl)
                        putString("cover", data.videoCoverImg)
                    }
                }
            }
            else -> image.loadImage(data?.toString().resolveUrl())
        }
    }
}
