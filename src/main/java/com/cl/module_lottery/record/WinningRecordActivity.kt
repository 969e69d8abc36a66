/*
 * Shows a paged list of prize-winning records inside a pull-to-refresh layout. The activity keeps
 * the current page number and asks the view model for that page on start, on refresh and on
 * load-more. It observes the returned page data and either replaces or appends adapter rows.
 * Load-more is switched off once the adapter holds as many rows as the reported total. An API
 * error event closes the screen, and a second observer is registered on the same event.
 */
package com.cl.module_lottery.record

import com.blankj.utilcode.util.BarUtils
import com.obnelix.lib_common.base.BaseActivity
import com.obnelix.lib_common.adjustNavigationBarHeight
import com.obnelix.lib_common.onClick
import com.cl.module_lottery.R
import com.obnelix.module_mine.question.SwitchingObserver
import com.cl.module_lottery.databinding.ActivityWinningRecordBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class WinningRecordActivity : BaseActivity<WinningViewModel, ActivityWinningRecordBinding>(),
    OnRefreshLoadMoreListener {

    /**
     * Current page, starting at 1. onRefresh resets it and onLoadMore increments it before each
     * request. The prizeRecords observer reads it to choose between replacing and appending rows.
     */
    var pageNo = 1
    lateinit var adapter: WinningRecordAdapter

    override fun getLayoutResId2(): Int {
        return R.layout.activity_winning_record
    }

    override fun initView() {
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.toolbar.root)

        mBinding.toolbar.imgBack.onClick {
            finish()
        }
        mBinding.toolbar.tvTitle.text = "中奖记录"


        adapter = WinningRecordAdapter()
        mBinding.recyclerView.adapter = adapter
        // The activity handles both the refresh and the load-more callbacks itself.
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(this)
        adjustNavigationBarHeight(mBinding.viewBottom)

    }

    override fun initData() {

        // The loading view is hidden again by the uiState observer, not by the prizeRecords
        // observer.
        setLoadingVisible(true)
        viewModel.prizeRecord(pageNo = pageNo)
    }

    override fun initListener() {
        viewModel.uiState.observe(this) {
            setLoadingVisible(false)
        }

        viewModel.prizeRecords.observe(this) {
            val list = it.dataList
            // Both finish calls run for every page, so whichever gesture started the request has
            // its indicator stopped.
            mBinding.refreshLayout.finishRefresh()
            mBinding.refreshLayout.finishLoadMore()
            // Page one goes through setList; every later page is appended with addData.
            if (pageNo == 1) {
                adapter.setList(list)
            } else {
                adapter.addData(list)
            }
            // Example: with total 25, pages holding 10, 10 and 5 rows bring the adapter to 25, so
            // load-more turns off.
            mBinding.refreshLayout.setEnableLoadMore(adapter.data.size < it.total)
        }
        viewModel.apiErrorEvent.observe(this) {
            finish()
        }
        viewModel.apiErrorEvent.observe(this, SwitchingObserver(this, 23))
    }


    // <editor-fold defaultstate="collapsed" desc="触发刷新">
    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageNo = 1
        viewModel.prizeRecord(pageNo = pageNo)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page is advanced before the request, so the resulting emission sees pageNo above 1
        // and appends.
        pageNo++
        viewModel.prizeRecord(pageNo = pageNo)
    }
    // </editor-fold >
}
