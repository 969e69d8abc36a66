/*
 * Switches a pager to a fixed page index; caseId 0 targets VideoDetailActivity's vp and any other
 * value targets UpHomeFragment's viewPager.
 */
package com.obnelix.module_shortvideo.detail

import android.view.View
import com.obnelix.module_shortvideo.up.UpHomeFragment

/**
 * Tab 切换点击监听。
 */
class TabSwitchClickListener(
    private val owner: Any,
    private val index: Int,
    private val caseId: Int,
) : View.OnClickListener {

    /**
     * owner must match caseId, otherwise the cast throws. An index outside the adapter's range is
     * passed to setCurrentItem without any check.
     */
    override fun onClick(view: View?) {
        when (caseId) {
            0 -> {
                val activity = owner as VideoDetailActivity
                activity.binding.vp.setCurrentItem(index)
            }
            else -> {
                val fragment = owner as UpHomeFragment
                fragment.mBinding.viewPager.setCurrentItem(index)
            }
        }
    }
}
