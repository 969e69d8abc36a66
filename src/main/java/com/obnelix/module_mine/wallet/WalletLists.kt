package com.obnelix.module_mine.wallet

import android.app.Activity
import android.graphics.Color
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnelix.lib_common.base.BaseViewModel
import com.obnelix.lib_common.entity.CoinListResponse
import com.obnelix.lib_http.PageData
import com.obnelix.module_mine.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

object EntityConstant {
    /** The server no longer accepts the token. */
    const val FORCED_UNLOGIN = 6
}

interface AccountProvider {
    fun logout()
}

/** Account services of the lists; logging out drops the token, so the next call logs in anew. */
class ProviderHolder private constructor() {
    val accountProvider = object : AccountProvider {
        override fun logout() = SPUtils.getInstance().put("token", "")
    }

    companion object {
        private val holder = ProviderHolder()
        fun get(): ProviderHolder? = holder
    }
}

/** One coin or income transaction: what, when, and the amount (red when it came in). */
class CoinListAdapter : BaseQuickAdapter<CoinListResponse, BaseViewHolder>(R.layout.item_coin_list) {
    override fun convert(holder: BaseViewHolder, item: CoinListResponse) {
        holder.setText(R.id.tv_title, item.categoryName)
        holder.setText(R.id.tv_time, item.createTime)
        holder.setText(R.id.tv_price, item.transactionAmount)
        holder.setTextColor(R.id.tv_price, Color.parseColor(if (item.transactionType == 1) "#C12828" else "#00653d"))
    }
}

// A page destructures as (items, total, whether more may follow, total).
internal operator fun <T> PageData<T>.component3() = dataList.isNotEmpty()
internal operator fun <T> PageData<T>.component4() = total

/** Stops the spinners once a request is over; a failed request with nothing shown resets paging. */
internal fun refreshLoadStateRecyclerView(
    layout: SmartRefreshLayout, rv: RecyclerView, page: Int, data: PageData<*>?,
    state: BaseViewModel.UiModel, onReset: () -> Unit,
) {
    if (state.loading) return
    layout.finishRefresh()
    layout.finishLoadMore()
    if (state.showErrorView && data == null && page > 1) onReset()
}

/**
 * A page from a pull or the first load replaces the list, one from load-more is appended; when no
 * more can follow, load-more stops.
 */
internal fun <T> refreshListRecyclerView(
    layout: SmartRefreshLayout, list: List<T>, hasNext: Boolean, total: Int,
    adapter: BaseQuickAdapter<T, *>, activity: Activity, onReset: () -> Unit,
) {
    if (layout.isLoading) {
        adapter.addData(list)
        layout.finishLoadMore()
    } else {
        adapter.setList(list)
        layout.finishRefresh()
        layout.resetNoMoreData()
        onReset()
        if (list.isEmpty()) adapter.setEmptyView(TextView(activity).apply { text = "暂无数据" })
    }
    if (!hasNext || adapter.data.size >= total) layout.setNoMoreData(true)
}
