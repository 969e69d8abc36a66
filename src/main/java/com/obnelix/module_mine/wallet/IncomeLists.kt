/*
 * Helpers for the income screen's lists. emptyView2 adds a TextView styled by an Empty right after
 * a RecyclerView whose adapter has no items, first removing one it placed earlier with the same
 * Empty. setList stops the refresh layout's spinners and marks no more data when the day list is
 * null or empty. removeSubListRecyclerViews empties the main list and then goes through setList.
 */
package com.obnelix.module_mine.wallet

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.models
import com.obnelix.lib_common.entity.IncomeRecordResponse
import com.obnelix.lib_common.entity.InviteEarningResponse
import com.obnelix.module_mine.databinding.FragmentIncomeBinding

/**
 * Returns the receiver itself, so existing code can keep reading .data.
 */
internal val InviteEarningResponse.data: InviteEarningResponse? get() = this

internal val List<IncomeRecordResponse>.mineIncomeDay get() = this

/** The style of the text shown in place of an empty list. */
class Empty {
    var text = ""
    var textSize = 14
    var textColor = "#646464"
    var textMarginBottom = 0F
    /**
     * The width and height of -2 equal WRAP_CONTENT.
     */
    var width = -2
    var height = -2
    var imageVisible = false
    var imageSize = 0
    var textVisible = true
    var guideColor = "#ffffff"
}

internal fun FragmentIncomeBinding.subListRecyclerView(subRvId: Int): RecyclerView = root.findViewById(subRvId)

internal fun RecyclerView.bindMutable(list: List<Any?>) {
    models = list
}

/** With no items, the list's place shows empty's text instead. */
internal fun RecyclerView.emptyView2(empty: Empty) {
    // Without a ViewGroup parent, nothing happens.
    val parent = parent as? android.view.ViewGroup ?: return
    // The tag match uses the same Empty object, so only a view added with this exact instance is
    // removed.
    parent.findViewWithTag<View>(empty)?.let { parent.removeView(it) }
    // Any item at all means no empty view is shown.
    if ((adapter?.itemCount ?: 0) > 0) return
    val view = TextView(context).apply {
        tag = empty
        text = empty.text
        textSize = empty.textSize.toFloat()
        // parseColor throws IllegalArgumentException on a malformed colour string.
        setTextColor(Color.parseColor(empty.textColor))
        setBackgroundColor(Color.parseColor(empty.guideColor))
        visibility = if (empty.textVisible) View.VISIBLE else View.GONE
    }
    // Inserted directly after the list in its parent, at the Empty's width and height.
    parent.addView(view, parent.indexOfChild(this) + 1, android.view.ViewGroup.LayoutParams(empty.width, empty.height))
}

/** An empty day list clears what was shown. */
internal fun IncomeFragment.removeSubListRecyclerViews() {
    binding.rv.models = emptyList()
    // Passing null stops the spinners and turns off load-more.
    setList(null)
}

/**
 * Searches from the root of the whole view tree, not just inside rv.
 */
internal fun findSubListRecyclerView(rv: RecyclerView, id: Int): RecyclerView? = rv.rootView.findViewById(id)

/** A day list arrived: the spinners stop, and an empty one stops load-more. */
internal fun IncomeFragment.setList(list: List<IncomeRecordResponse>?) {
    binding.refreshLayout.finishRefresh()
    binding.refreshLayout.finishLoadMore()
    if (list.isNullOrEmpty()) binding.refreshLayout.setNoMoreData(true)
}
