/*
 * Lists the prizes of one pool, identified by the pool code that newInstance stores in the
 * fragment's arguments. initData observes the view model's UI state and prize list through
 * observers built around this fragment, and lazyLoad then requests that pool's prizes. Each row
 * shows the prize picture, name and type value.
 */
package com.cl.module_lottery.prize

import android.os.Bundle
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cl.module_lottery.R
import com.cl.module_lottery.databinding.FragmentPrizePoolBinding
import com.obnelix.lib_common.base.BaseFragment
import com.obnelix.lib_common.entity.PrizeInfoVO
import com.obnelix.lib_common.loadImage
import com.obnelix.module_mine.question.SwitchingObserver
import com.obnelix.module_mine.vip.DispatchObserver

/**
 * 一个奖池的奖品列表
 */
class PrizePoolFragment : BaseFragment<PrizePoolViewModel, FragmentPrizePoolBinding>() {

    companion object {
        /**
         * Keeping the code in arguments lets it survive the fragment being recreated by the
         * system.
         */
        fun newInstance(poolCode: String) = PrizePoolFragment().apply {
            arguments = Bundle().apply { putString("poolCode", poolCode) }
        }
    }

    val adapter = object : BaseQuickAdapter<PrizeInfoVO, BaseViewHolder>(R.layout.item_prize_info) {
        override fun convert(holder: BaseViewHolder, item: PrizeInfoVO) {
            holder.getView<ImageView>(R.id.img).loadImage(item.prizePictureUrl)
            holder.setText(R.id.tv_name, item.prizeName)
            holder.setText(R.id.tv_value, item.typeValue)
        }
    }

    override fun getLayoutResId() = R.layout.fragment_prize_pool

    override fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
    }

    override fun initData() {
        viewModel.uiState.observe(this, DispatchObserver(this, 19))
        viewModel.prizeInfos.observe(this, SwitchingObserver(this, 22))
    }

    override fun lazyLoad() {
        // A missing code becomes an empty string rather than null before the request is made.
        viewModel.prizeInfo(arguments?.getString("poolCode").orEmpty())
    }
}
