package com.obnelix.module_main.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Pads the strip of video thumbs by space pixels before the first thumb and after the last.
 */
class VideoThumbSpacingItemDecoration(private val space: Int, private val thumbCount: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == 0) outRect.left = space
        if (position == thumbCount - 1) outRect.right = space
    }
}
