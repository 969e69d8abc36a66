/*
 * Handles a tap on one tile in the trim screen's effect strip. The tapped tile ends up selected
 * and every other tile deselected, and the preview surface gets a new filter for the tapped tile's
 * type.
 */
package com.obnelix.module_main

import effect.EffectItem

import android.view.View
import android.widget.TextView

import filterfactory.FilterFactory

import filterstate.FilterState

class EffectFilterClickListener(
    val activity: TrimVideoActivity,
    val index: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Child i of the container is paired with effectItems[i] and filterTypes[i], so both lists
        // need at least childCount entries in the same order.
        for (i in 0 until activity.mBinding.mLlEffectContainer.childCount) {
            val child: View = activity.mBinding.mLlEffectContainer.getChildAt(i)
            val tvTitle: TextView = child.findViewById(
                R.id.tv
            )
            val effectItem: EffectItem =
                activity.effectItems[i]
            if (i == index) {
                // updateEffectItem runs only when a tile's selection actually changes, so an
                // already selected tile is not restyled.
                if (!effectItem.isSelected) {
                    activity.updateEffectItem(tvTitle, effectItem, true)
                }
                // createFilter() takes no argument, so the type goes into the FilterState
                // singleton first; the filter is rebuilt even when the tile was already selected.
                FilterState.getInstance().filterType = activity.filterTypes!![i]
                activity.mBinding.mSurfaceView.setFilter(FilterFactory.createFilter())
            } else {
                if (effectItem.isSelected) {
                    activity.updateEffectItem(tvTitle, effectItem, false)
                }
            }
        }
    }
}
