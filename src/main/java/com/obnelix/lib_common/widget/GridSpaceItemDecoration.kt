/*
 * Splits the horizontal spacing across the columns so that every cell gives up the same width. The
 * vertical spacing goes above every row but the first.
 */
package com.obnelix.lib_common.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Even gaps between the cells of a grid of mSpanCount columns, none at its outer edges.
 */
class GridSpaceItemDecoration(
    private val mSpanCount: Int,
    private val mVerticalSpacing: Float,
    private val mHorizontalSpacing: Float,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Views with no adapter position, such as those being removed, keep zero offsets.
        if (position < 0) return
        val column = position % mSpanCount
        // The column is taken as position % mSpanCount, which assumes one span per item. Example:
        // 3 columns and spacing 30 give column 0 left 0 and right 20, column 1 left 10 and right
        // 10, column 2 left 20 and right 0. Each cell gives up 20, and each gap comes to 30.
        outRect.left = (column * mHorizontalSpacing / mSpanCount).toInt()
        outRect.right = (mHorizontalSpacing - (column + 1) * mHorizontalSpacing / mSpanCount).toInt()
        if (position >= mSpanCount) outRect.top = mVerticalSpacing.toInt()
    }
}
