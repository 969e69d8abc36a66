package com.norbenix.linfder

import android.text.TextUtils
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.obnelix.lib_common.entity.BannerBean
import com.obnelix.lib_common.getToken
import com.obnelix.lib_common.navigate
import com.norbenix.linfder.SplashActivity.Companion.onSplashAdReady

/**
 * type 1: the splash banners fetched from the server. They are cached as onSplashAdReady reads
 * them and the first one is shown with the countdown; with none, the app goes on to the main screen.
 */
class SplashDataObserver(val target: Any, val type: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val activity = target as SplashActivity
        val banners = value as List<BannerBean>
        if (banners.isNotEmpty()) {
            SPUtils.getInstance().put("splash_ad_data", GsonUtils.toJson(banners))
            SPUtils.getInstance().put("splash_index", SplashActivity.DEFAULT_FLAG)
            activity.onSplashAdReady(true)
        } else if (!TextUtils.isEmpty(getToken())) {
            navigate("/main/MainActivity")
            activity.finish()
        } else {
            activity.viewModel.loginToMain(activity.getChannelCode())
        }
    }
}
