package com.obnelix.module_shortvideo.up

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.models
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState

// The paging calls of the creator lists, on the refresh layout their bindings hold.

fun SmartRefreshLayout.onRefresh(block: SmartRefreshLayout.() -> Unit) {
    setOnRefreshListener { block() }
}

fun SmartRefreshLayout.onLoadMore(block: SmartRefreshLayout.() -> Unit) {
    setOnLoadMoreListener { block() }
}

/** Ends both the refresh and the load-more indicator. */
fun SmartRefreshLayout.finish() {
    finishRefresh()
    finishLoadMore()
}

/**
 * Puts a page's rows into the BRV list inside: a load-more page is appended, any other replaces
 * the rows; [hasMore] tells whether further pages may follow.
 */
fun SmartRefreshLayout.addData(data: List<Any?>, hasMore: SmartRefreshLayout.() -> Boolean) {
    val rv = (0 until childCount).map { getChildAt(it) }.firstOrNull { it is RecyclerView } as RecyclerView?
    if (rv != null) {
        if (state == RefreshState.Loading) rv.bindingAdapter.addModels(data) else rv.models = data
    }
    finishRefresh()
    finishLoadMore()
    setNoMoreData(!hasMore())
}
