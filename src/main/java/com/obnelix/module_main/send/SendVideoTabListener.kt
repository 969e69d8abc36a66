/*
 * When its check box becomes checked, it unchecks cbPic and cbVideo and smoothly scrolls the
 * activity's pager to page DEFAULT_TAB_INDEX+2. Unchecking does nothing.
 */
package com.obnelix.module_main.send

import android.widget.CompoundButton

class SendVideoTabListener(private val activity: SendVideoActivity) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (buttonView!!.isChecked()) {
            activity.mBinding.cbPic.setChecked(false)
            activity.mBinding.cbVideo.setChecked(false)
            activity.mBinding.vp.setCurrentItem(SendVideoActivity.DEFAULT_TAB_INDEX+2, true)
        }
    }
}
