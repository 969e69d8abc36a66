/*
 * Shows today's winners with rank, nickname, prize and win count, and reloads them on pull-down.
 * Both lazyLoad and each refresh request TOP_SIZE entries. rankList feeds the adapter through a
 * dispatcher observer and, separately, stops the refresh spinner, while API errors show a toast
 * and stop the spinner too.
 */
package com.cl.module_lottery.rank

import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cl.module_lottery.R
import com.cl.module_lottery.databinding.FragmentTodayRankBinding
import com.obnelix.lib_common.base.BaseFragment
import com.obnelix.lib_common.entity.OpenPrizeResponse
import com.obnelix.module_mine.mine.ObserverDispatcher
import com.obnelix.module_mine.question.SwitchingObserver2

/**
 * 今日中奖排行列表，下拉刷新
 */
class TodayItemRankFragment : BaseFragment<LotteryRankViewModel, FragmentTodayRankBinding>() {

    val adapter = object : BaseQuickAdapter<OpenPrizeResponse, BaseViewHolder>(R.layout.item_lottery_rank) {
        override fun convert(holder: BaseViewHolder, item: OpenPrizeResponse) {
            // The rank comes from the row's position, so position 0 shows "1".
            holder.setText(R.id.tv_rank, "${holder.layoutPosition + 1}")
            holder.setText(R.id.tv_name, item.nickname)
            holder.setText(R.id.tv_title, item.prizeName)
            holder.setText(R.id.tv_num, "x${item.winTimes}")
        }
    }

    override fun getLayoutResId() = R.layout.fragment_today_rank

    override fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener { viewModel.prizeRank(TOP_SIZE) }
    }

    override fun initData() {
        viewModel.uiState.observe(this, ObserverDispatcher(this, 28))
        viewModel.rankList.observe(this, SwitchingObserver2(this, 22))
        // A second observer on the same LiveData ends the spinner, whether or not the list is
        // empty.
        viewModel.rankList.observe(this) { binding.refreshLayout.finishRefresh() }
        // Without this, a failed request would leave the refresh spinner running.
        viewModel.apiErrorEvent.observe(this) {
            showToast(it.msg)
            binding.refreshLayout.finishRefresh()
        }
    }

    override fun lazyLoad() {
        viewModel.prizeRank(TOP_SIZE)
    }

    companion object {
        const val TOP_SIZE = 20
    }
}
