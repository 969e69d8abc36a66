/*
 * Draws clickable text in a fixed color with no underline and runs an optional click action, so a
 * null action leaves clicks doing nothing.
 */
package com.obnelix.lib_common

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

internal class ColorClickableSpan(private val onClickAction: (() -> Unit)?, private val color: Int) : ClickableSpan() {
    override fun onClick(widget: View) {
        onClickAction?.invoke()
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.isUnderlineText = false // true 显示下划线
    }
}
