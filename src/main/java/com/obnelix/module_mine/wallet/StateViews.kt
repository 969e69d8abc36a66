package com.obnelix.module_mine.wallet

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obnelix.lib_http.PageData
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.obnelix.module_mine.R

object StateConstant {
    const val REQUEST_NO_DATA = 1
    const val NO_MORE_DATA = 2
}

internal val <T> PageData<T>.data get() = dataList

/**
 * Shows message under the list, in a view tagged tag_state_view; a tap on the no-data state runs
 * retry.
 */
internal fun RecyclerView.addStateView(message: String, state: Int, retry: () -> Unit) {
    val list = host()
    val parent = list.parent as? ViewGroup ?: return
    removeStateView(R.id.tag_state_view)
    val view = TextView(context).apply {
        id = R.id.tag_state_view
        text = message
        gravity = Gravity.CENTER
        setPadding(0, 24, 0, 24)
        if (state == StateConstant.REQUEST_NO_DATA) setOnClickListener { retry() }
    }
    parent.addView(view, parent.indexOfChild(list) + 1)
}

/** The list itself, or the refresh layout holding it, which takes no second child. */
private fun RecyclerView.host(): View = (parent as? RefreshLayout)?.let { it as View } ?: this

internal fun RecyclerView.removeStateView(id: Int) {
    (host().parent as? ViewGroup)?.let { p -> p.findViewById<TextView>(id)?.let { p.removeView(it) } }
}
