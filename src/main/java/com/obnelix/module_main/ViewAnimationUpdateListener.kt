/*
 * Forwards each ValueAnimator frame to a target chosen by type. Type 0 animates a TextView's
 * height. Any other type passes the float value to the target's OOOo method.
 */
package com.obnelix.module_main

import android.animation.ValueAnimator
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

class ViewAnimationUpdateListener(
    val target: Any,
    val type: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Type 0 needs an Int animator, and each frame replaces the view's params with new
        // FrameLayout params (full width, animated height, bottom gravity), so earlier margins are
        // lost. Other types need a Float animator. A mismatched target or value type throws
        // ClassCastException.
        when (type) {
            0 -> {
                (target as TextView).layoutParams =
                    FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        animation.animatedValue as Int,
                        Gravity.BOTTOM
                    )
                target.requestLayout()
            }
            else -> {
                (target as com.google.android.exoplayer2.ui.OO00_2).OOOo(
                    animation.animatedValue as Float
                )
            }
        }
    }
}
