/*
 * bindPayType decides visibility from payType. Only for payType 2 does it wire the skip button and
 * fetch the banners for video_detail_page through netLaunch. It then loads the first banner's
 * image and routes taps on it to bannerClick with the given activity.
 */
package com.obnelix.lib_common.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.obnelix.lib_common.R
import com.obnelix.lib_common.bannerClick
import com.obnelix.lib_common.databinding.LayoutVideoDetailAdBinding
import com.obnelix.lib_common.loadImage
import com.obnelix.lib_common.netLaunch
import com.obnelix.lib_common.onClick
import com.obnelix.lib_common.repository.getVideoRepository

/**
 * The ad over a priced video's detail: its image opens the ad, the skip button hides it and tells
 * the listener.
 */
class VideoDetailAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val binding: LayoutVideoDetailAdBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_video_detail_ad, this, true)
    /**
     * May be null, in which case skipping only hides the view.
     */
    private var onHideListener: OnAdClickListener? = null

    interface OnAdClickListener {
        fun onAdClick()
    }

    fun setOnHideListener(listener: OnAdClickListener?) {
        onHideListener = listener
    }

    /** Shown only for coin-priced videos (payType 2). */
    fun bindPayType(activity: Activity, payType: Int) {
        visibility = if (payType == 2) VISIBLE else GONE
        // Other pay types stop here, so no click handler is set and no banner is requested.
        if (payType != 2) return
        binding.tvSkip.onClick {
            visibility = GONE
            onHideListener?.onAdClick()
        }
        netLaunch {
            // An empty banner list leaves the image with no picture and no click handler.
            val ad = getVideoRepository().getBanner("video_detail_page").firstOrNull() ?: return@netLaunch
            binding.imgAd.loadImage(ad.bannerImageUrl)
            binding.imgAd.onClick { bannerClick(activity, ad) }
        }
    }
}
