package com.obnelix.module_shortvideo.up

import com.scwang.smart.refresh.layout.SmartRefreshLayout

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
