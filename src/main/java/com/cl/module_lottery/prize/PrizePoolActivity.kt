/*
 * Shows the prize pools as a horizontal tab strip above a pager. initView wires the toolbar and
 * the tab list, and initData asks the view model for the pool list. startObserve hands both the UI
 * state and the pool list to dispatcher observers built around this activity.
 */
package com.cl.module_lottery.prize

import androidx.recyclerview.widget.LinearLayoutManager
import app.camera.ListenerDispatcher
import com.blankj.utilcode.util.BarUtils
import com.cl.module_lottery.R
import com.cl.module_lottery.databinding.ActivityPrizePoolBinding
import com.obnelix.lib_common.base.BaseActivity
import com.obnelix.lib_common.onClick
import com.obnelix.module_mine.mine.ObserverDispatcher2
import com.obnelix.module_mine.mine.StateObserver

/**
 * 奖池：上方奖池 Tab，下方每个奖池的奖品
 */
class PrizePoolActivity : BaseActivity<PrizePoolViewModel, ActivityPrizePoolBinding>() {

    val adapter = PrizePoolTabAdapter()

    override fun getLayoutResId2() = R.layout.activity_prize_pool

    override fun initView() {
        // Pushes the toolbar below the status bar so the two do not overlap.
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.toolbar.root)
        mBinding.toolbar.tvTitle.text = "奖池"
        mBinding.toolbar.imgBack.onClick { finish() }
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mBinding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener(ListenerDispatcher(this, -1))
        // Swiping is off, so pages change only through code.
        mBinding.viewPager.isUserInputEnabled = false
    }

    override fun initData() {
        viewModel.prizeList()
    }

    override fun startObserve() {
        viewModel.uiState.observe(this, ObserverDispatcher2(this, 24))
        viewModel.pools.observe(this, StateObserver(this, 28))
    }
}
