/*
 * Maps a tapped row of the speed popup to a speed. It marks that row as checked, reports the speed
 * to the listener if one is set, and closes the popup.
 */
package com.obnelix.lib_common.dialog

import android.view.View
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.BaseQuickAdapter

class SpeedItemClickListener(private val speedPopupView: SpeedPopupView) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        speedPopupView.apply {
            this.adapter.setCheckedPosition(position)
            // Position 1 and any position not listed keep 1f, e.g. 0 gives 0.5f and 3 gives 2f.
            var speed = 1f
            when(position) {
            0 -> speed = 0.5f
            2 -> speed = 1.5f
            3 -> speed = 2f
            }
            onCheckSpeedClickListener?.onSpeedChecked(speed)
            dismiss()
        }
    }
}
