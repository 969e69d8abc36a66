/*
 * Shows the user's coin balance and a paged list of coin records that supports pull-to-refresh and
 * load-more. initView attaches the adapter and makes the fragment the refresh listener. lazyLoad,
 * onRefresh and onLoadMore each set `page` and request getCoinList, and the results come back
 * through the view model's LiveData observed in startObserve. `page` is shared by these request
 * methods and by the list helpers' reset callbacks.
 */
package com.obnelix.module_mine.wallet

import com.obnelix.lib_common.base.BaseFragment
import com.obnelix.lib_common.onClick
import com.obnelix.lib_common.getUserInfo
import com.obnelix.lib_common.navigate
import com.obnelix.module_mine.R
import com.obnelix.module_mine.databinding.FragmentCoinBinding
import com.obnelix.module_mine.vip.DispatchObserver
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class CoinFragment : BaseFragment<MyWalletViewModel, FragmentCoinBinding>(), OnRefreshLoadMoreListener {

    /**
     * Page of the next coin-list request: 1 on first load and after refresh, raised by one before
     * each load-more, and set back to 1 by the helpers' reset lambdas.
     */
    var page: Int = 1
    lateinit var adapter: CoinListAdapter


    override fun startObserve() {
        binding.tvWithdraw.onClick {
            navigate("/mine/BuyCoinActivity")
        }
        viewModel.uiState.observe(this) {
            setLoadingVisible(it.loading)
            refreshLoadStateRecyclerView(
                binding.refreshLayout,
                binding.rv,
                page,
                viewModel.coinList.value,
                it
            ) { page = 1 }
        }


        viewModel.userInfo.observe(this) {
            // The emitted value is ignored; the label re-reads coinBalance from getUserInfo()
            // whenever userInfo fires.
            binding.tvCoin.text = getUserInfo()?.coinBalance
        }

        viewModel.apiErrorEvent.observe(this) {
            if (it.code == EntityConstant.FORCED_UNLOGIN) {
                // `!!` throws if ProviderHolder.get() returns null.
                ProviderHolder.get()!!.accountProvider.logout()
            }
        }

        viewModel.coinList.observe(this) { (list, failed, isNext, _) ->
            refreshListRecyclerView(binding.refreshLayout, list, isNext, failed, adapter, requireActivity()) {
                page = 1
            }
        }
        viewModel.apiErrorEvent.observe(this, DispatchObserver(this, 2))
    }


    override fun getLayoutResId() = R.layout.fragment_coin

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        // A refresh reloads the wallet as well, so the balance and page 1 of the list are
        // requested together.
        viewModel.userWallet()
        viewModel.getCoinList(page)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        viewModel.getCoinList(page)
    }

    override fun lazyLoad() {
        setLoadingVisible(true)
        viewModel.getCoinList(page)
    }

    override fun onResume() {
        super.onResume()
        // Requests wallet data on every resume, so the balance is reloaded after returning from
        // the screen opened by tvWithdraw.
        viewModel.userWallet()
    }

    override fun initView() {
        adapter = CoinListAdapter()
        binding.rv.adapter = adapter
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
    }

    override fun initListener() {
        binding.tvCoin.text = getUserInfo()?.coinBalance
    }

    companion object {
        const val DEFAULT_ZERO = 0
    }

}
