/*
 * Fills a navigation bundle with the mediaId of the tapped recommendation, stored under "id", for
 * the next detail page.
 */
package com.obnelix.module_main.square.detail

import android.os.Bundle

internal class StartObserveIdBundle(
    private val activity: BaoInfoActivity,
    private val position: Int,
) : Function1<Bundle, Unit> {

    override fun invoke(it: Bundle) {
        it.putString("id", activity.adapter.data[position].mediaId)
    }
}
