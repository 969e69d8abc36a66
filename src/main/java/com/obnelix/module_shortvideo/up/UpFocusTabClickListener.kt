/*
 * Clicking switches the focus fragment's pager to the page index fixed at construction.
 */
package com.obnelix.module_shortvideo.up

import android.view.View

class UpFocusTabClickListener(private val fragment: UpHomeFocusFragment,private val index: Int) : View.OnClickListener{
    override fun onClick(p0: View?) {
        fragment.binding.viewPager.setCurrentItem(index)
    }
}
