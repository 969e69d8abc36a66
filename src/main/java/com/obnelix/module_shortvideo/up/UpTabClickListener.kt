/*
 * Clicking moves the UpListActivity pager to the tab index given at construction.
 */
package com.obnelix.module_shortvideo.up

import android.view.View

class UpTabClickListener(
    private val activity: UpListActivity,
    private val index: Int
) : View.OnClickListener{
    override fun onClick(p0: View?) {
        activity.mBinding.viewPager.setCurrentItem(index)
    }
}
