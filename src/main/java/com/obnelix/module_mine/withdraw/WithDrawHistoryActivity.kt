/*
 * Lists withdrawal records page by page. initView wires the back button, title, refresh layout and
 * adapter, and initData shows the loading state and asks the view model for the current page.
 * startObserve hands API errors, UI state and history results to shared observer classes, each
 * given a type code. Refresh and load-more only change pageNum and call loadHistory again, so
 * filling the adapter is left to the history observer.
 */
package com.obnelix.module_mine.withdraw

import android.graphics.Color
import com.obnelix.lib_common.base.BaseActivity
import com.obnelix.lib_common.entity.WithDrawHistoryResponse
import com.obnelix.lib_common.onClick
import com.obnelix.module_mine.R
import com.obnelix.module_mine.databinding.ActivityWithDrawHistoryBinding
import com.obnelix.module_mine.mine.StateObserver
import com.obnelix.module_mine.question.SwitchingObserver
import com.obnelix.module_mine.vip.DispatchObserver
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout

class WithDrawHistoryActivity: BaseActivity<WithDrawViewModel, ActivityWithDrawHistoryBinding>(),OnRefreshLoadMoreListener {

    /**
     * This page number is sent with each loadHistory call. It goes back to FIRST_PAGE on refresh
     * and rises by one on load-more.
     */
    var pageNum = FIRST_PAGE

    /**
     * Assigned in initView, so it must not be read before initView has run.
     */
    lateinit var adapter: WithDrawHistoryAdapter

    companion object{
        private const val FIRST_PAGE = 1
    }

    override fun getLayoutResId2() = layoutId
    private val layoutId: Int
        get() = R.layout.activity_with_draw_history

    override fun initView() {
        mBinding.toolbar.imgBack.onClick {
            finish()
        }
        mBinding.toolbar.tvTitle.text = "提现记录"
        // The activity itself receives both the refresh and the load-more callbacks.
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(this)
        adapter = WithDrawHistoryAdapter()
        mBinding.recyclerView.adapter = adapter
    }

    override fun initData() {
        setLoadingVisible(true)
        viewModel.loadHistory(pageNum)
    }

    override fun startObserve() {
        viewModel.run {
            // The numbers passed to these observers pick the branch they run inside those classes.
            apiErrorEvent.observe(this@WithDrawHistoryActivity, StateObserver(
                this@WithDrawHistoryActivity,13))
            uiState.observe(this@WithDrawHistoryActivity, DispatchObserver(this@WithDrawHistoryActivity,4))
            historyResult.observe(this@WithDrawHistoryActivity, SwitchingObserver(this@WithDrawHistoryActivity,6))
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageNum = FIRST_PAGE
        viewModel.loadHistory(pageNum)
    }

    /**
     * The counter is raised before the request. Starting from page 1, two load-mores in a row
     * request page 3.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        pageNum++
        viewModel.loadHistory(pageNum)
    }

    class WithDrawHistoryAdapter :
        BaseQuickAdapter<WithDrawHistoryResponse, BaseViewHolder>(R.layout.item_with_draw_history) {
        /**
         * Binds one record: its time, a title chosen by status code, and a price whose sign and
         * color also depend on the status.
         */
        override fun convert(holder: BaseViewHolder, item: WithDrawHistoryResponse) {
            holder.setText(R.id.tv_time, item.updateTime)
            holder.setText(
                R.id.tv_title, when (item.status) {
                    // Statuses 1 and 3 both read as success, and an unknown status leaves the
                    // title empty.
                    0 -> {
                        "发起提现"
                    }
                    1 -> {
                        "提现成功"
                    }
                    2 -> {
                        "提现失败"
                    }
                    3 -> {
                        "提现成功"
                    }
                    else -> {
                        ""
                    }
                })
            // Status 2 gets one color, and every other status gets the second color.
            holder.setTextColor(
                R.id.tv_price,
                Color.parseColor(if (item.status == 2) "#f90067" else "#30d158")
            )
            // Status 2 prefixes a plus sign and any other status a minus. For example, an amount
            // of 20 shows -20 with status 1 and +20 with status 2.
            holder.setText(
                R.id.tv_price,
                "${if (item.status == 2) "+" else "-"}${item.amount}"
            )
        }

    }
}
