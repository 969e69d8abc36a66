/*
 * Shows a paged list of invite earnings, with the earning rate passed in through the intent shown
 * above it. Each request passes the shared pageNum, and the inviteEarningPage observer reads
 * pageNum again when the response arrives to decide whether to replace or append. initData loads
 * page 1. Refresh resets pageNum to 1 and load-more increments it, so the page number must change
 * before the request is sent.
 */
package com.obnelix.module_mine.vip

import android.text.TextUtils
import app.teldevo.fragment.MultiCaseObserver
import com.obnelix.lib_common.base.BaseActivity
import com.obnelix.lib_common.onClick
import com.obnelix.module_mine.R
import com.obnelix.module_mine.databinding.ActivityShareHistoryBinding
import com.obnelix.module_mine.mine.MineViewModel
import com.obnelix.module_mine.mine.StateObserver
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout

class ShareHistoryActivity : BaseActivity<MineViewModel, ActivityShareHistoryBinding>(),
    OnRefreshLoadMoreListener {

    /**
     * The current page. It is written before each request and read back by the inviteEarningPage
     * observer.
     */
    var pageNum = 1
    lateinit var adapter: ShareHistoryAdapter

    override fun initView() {
        mBinding.apply {
            toolbarBinding.imgBack.onClick {
                finish()
            }
            toolbarBinding.tvTitle.text = "推广收益明细"

            mBinding.refreshLayout.setOnLoadMoreListener(this@ShareHistoryActivity)
            adapter = ShareHistoryAdapter()
            recyclerView.setAdapter(adapter)

            // A missing or empty "invEarnPro" extra is shown as 0, giving "…0%".
            var text = intent.getStringExtra("invEarnPro")
            if (TextUtils.isEmpty(text)) {
                text = "0"
            }

            mBinding.firstText.text = "您当前的收益比例为：${text}%"
        }

    }

    override fun initData() {
        setLoadingVisible(true)
        viewModel.getShareHistory(pageNum)
    }

    override fun startObserve() {
        viewModel.apply {
            // 观察数据状态变化
            uiState.observe(this@ShareHistoryActivity, StateObserver(this@ShareHistoryActivity, 9))
            apiErrorEvent.observe(
                this@ShareHistoryActivity,
                MultiCaseObserver(this@ShareHistoryActivity, 29)
            )

            inviteEarningPage.observe(this@ShareHistoryActivity) {
                setLoadingVisible(false)
                // Page 1 replaces the whole list and drops null entries. Later pages append only
                // non-empty results, so an empty page leaves the list unchanged but still ends the
                // load-more animation.
                if (pageNum == 1) {
                    adapter.setList(it?.dataList?.filterNotNull())
                    mBinding.refreshLayout.finishRefresh(true)
                } else {
                    if (!it?.dataList.isNullOrEmpty()) {
                        adapter.addData(it!!.dataList.filterNotNull())
                    }
                    mBinding.refreshLayout.finishLoadMore(true)
                }
            }
        }

    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageNum = 1
        viewModel.getShareHistory(pageNum)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // This is incremented before the request, so the observer already sees the new page when
        // the data comes back.
        pageNum++
        viewModel.getShareHistory(pageNum)
    }

    override fun getLayoutResId2(): Int {
        return R.layout.activity_share_history
    }


}
