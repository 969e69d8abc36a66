/*
 * Shows the user's pay history as a paged list. initData and onLoadMore ask MineViewModel for the
 * page in the shared page field. The transRecordPage observer puts the returned records into
 * PayHistoryAdapter and ends the refresh layout's indicator. The failure and API-error paths roll
 * that field back.
 */
package com.obnelix.module_mine.history

import android.view.View
import app.ai.teldevo.MultiObserver
import app.ai.teldevo.ObserverDispatcher
import com.obnelix.lib_common.base.BaseActivity
import com.obnelix.lib_common.onClick
import com.obnelix.module_mine.R
import com.obnelix.module_mine.databinding.ActivityPayHistoryBinding
import com.obnelix.module_mine.mine.MineViewModel
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout

class PayHistoryActivity : BaseActivity<MineViewModel, ActivityPayHistoryBinding>(),
    OnRefreshLoadMoreListener {

    /**
     * Number of the last page requested. It starts at 1, onRefresh resets it to 1, onLoadMore adds
     * one before asking, and the failure paths subtract one.
     */
    var page = 1

    lateinit var adapter: PayHistoryAdapter
    val emptyView: View get() = emptyViews
    override fun getLayoutResId2() = layoutResId
    private val layoutResId: Int
        get() = R.layout.activity_pay_history

    override fun initView() {
        adapter = PayHistoryAdapter()
        binding.recyclerView.adapter = adapter
        binding.toolbar.imgBack.onClick {
            finish()
        }
        binding.toolbar.tvTitle.text = getString(com.obnelix.lib_resource.R.string.string_pay_history)
        // With the pull gesture off, the layout calls only onLoadMore, when the list reaches its
        // end.
        binding.refreshLayout.setEnableRefresh(false)
    }

    override fun initData() {
        viewModel.getPayHistory(page)
    }

    override fun initListener() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
        viewModel.transRecordPage.observe(this) {
            if (it.isSuccess) {
                // A null or empty page ends the indicator and returns here, and the list keeps
                // its current items.
                if (it.data == null || it.data!!.records.isNullOrEmpty()) {
                    if (page == defaultCode) {
                        binding.refreshLayout.finishRefresh(true)
                    } else {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                    return@observe
                }
                // These branches compare page with defaultCode (0), not with 1. A response for
                // page 1 takes the else side, so its records are appended with addData and the
                // load-more indicator is finished.
                if (page == defaultCode) {
                    adapter.setList(it.data!!.records)
                } else {
                    adapter.addData(it.data!!.records)
                }

                if (page == defaultCode) {
                    binding.refreshLayout.finishRefresh(true)
                } else {
                    binding.refreshLayout.finishLoadMore(true)
                }

            } else {
                if (page == defaultCode) {
                    page = 1
                    binding.refreshLayout.finishRefresh(false)
                } else {
                    // Rolling back keeps the next load-more on the failed page: a failure at page
                    // 3 leaves page at 2, and the next onLoadMore asks for 3 again.
                    page--
                    binding.refreshLayout.finishLoadMore(false)
                }
            }
        }

        viewModel.uiState.observe(this, MultiObserver(this, 27))
        // API errors get the same rollback as a failed result, besides being passed to the
        // dispatcher registered below.
        viewModel.apiErrorEvent.observe(this) {
            if (page == defaultCode) {
                page = 1
                binding.refreshLayout.finishRefresh(false)
            } else {
                page--
                binding.refreshLayout.finishLoadMore(false)
            }
        }
        viewModel.apiErrorEvent.observe(this, ObserverDispatcher(this, 23))
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        viewModel.getPayHistory(page)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        viewModel.getPayHistory(page)
    }

    companion object {
        const val defaultCode = 0
    }
}
