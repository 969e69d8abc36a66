/*
 * Puts the recommendation at the given position into the bundle under "dynamicItem", serialized to
 * JSON with GsonUtils.
 */
package com.obnelix.module_main.square.detail

import android.os.Bundle
import com.blankj.utilcode.util.GsonUtils

internal class StartObserveItemBundle(
    private val activity: BaoInfoActivity,
    private val position: Int,
) : Function1<Bundle, Unit> {

    override fun invoke(it: Bundle) {
        it.putString(
            "dynamicItem",
            GsonUtils.toJson(activity.adapter.data[position])
        )
    }
}
