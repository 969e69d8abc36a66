/*
 * Picks its click behavior from kind. Kind 0 throttles a view action by a shared timestamp, kind 1
 * routes banner data to bannerClick, kind 2 delegates to VideoDetailActivity.handleViewClick, and
 * every other kind calls BannerAdapter.OOOO. The payload and extra values are untyped and are cast
 * on each click, so callers must pair them with the matching kind.
 */
package com.obnelix.lib_common

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.obnelix.lib_common.adapter.BannerImageAdapter
import com.obnelix.lib_common.entity.BannerBean
import com.obnelix.module_shortvideo.detail.VideoDetailActivity
import com.youth.banner.adapter.BannerAdapter
import kotlin.jvm.internal.Ref

class MultiClickListener(private val payload: Any, private val extra: Any, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        // A payload or extra that does not match its kind throws ClassCastException only when
        // clicked, not when constructed.
        when (kind) {
            0 -> {
                // 500 毫秒内只响应第一次点击
                val ref = payload as Ref.LongRef
                val action = extra as (View) -> Unit
                val currentTimeMillis = System.currentTimeMillis()
                // Suppose the last accepted click was at 1000 ms. A click at 1400 ms is dropped
                // because 400 is not over 500, while a click at 1600 ms runs the action and stores
                // 1600.
                if (currentTimeMillis - ref.element > 500) {
                    ref.element = currentTimeMillis
                    action(view)
                }
            }
            1 -> {
                val bannerImageAdapter = payload as BannerImageAdapter
                val data = extra as BannerBean
                // The adapter's context must be an Activity, or this cast fails.
                bannerClick(bannerImageAdapter.context as Activity, data)
            }
            2 -> {
                val videoDetailActivity = payload as VideoDetailActivity
                val data = extra as View
                VideoDetailActivity.handleViewClick(videoDetailActivity, data, view)
            }
            else -> {
                // Reached for any kind other than 0, 1 and 2.
                val bannerAdapter = payload as BannerAdapter<*, *>
                val baseViewHolder = extra as RecyclerView.ViewHolder
                BannerAdapter.OOOO(bannerAdapter, baseViewHolder, view)
            }
        }
    }
}
