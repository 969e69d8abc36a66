package com.obnelix.module_mine.market

import com.scwang.smart.refresh.layout.SmartRefreshLayout

internal fun SmartRefreshLayout.onRefresh(block: () -> Unit) {
    setOnRefreshListener { block() }
}

internal fun SmartRefreshLayout.onLoadMore(block: () -> Unit) {
    setOnLoadMoreListener { block() }
}

/** The remaining points arrive as a bare number. */
internal val Double.total_points get() = this
