/*
 * Shows the user's balance, a paged list of daily income records and a sub-list of invited users'
 * income. The fragment registers with EventBus in initView and unregisters in onDestroy. While it
 * is registered, a RefreshInComeEvent reloads page 1. Pull-to-refresh, load-more and lazyLoad set
 * `page` and call getInComeDayList, whose results arrive through incomeDayList, which has two
 * observers. inviteEarning feeds the sub-list. Tapping a row opens IncomeDetailActivity with that
 * row's countDate as the required "time" extra.
 */
package com.obnelix.module_mine.wallet

import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import com.obnelix.lib_common.base.BaseFragment
import com.obnelix.lib_common.entity.IncomeRecordResponse
import com.obnelix.lib_common.entity.InvitedUsersResponse
import com.obnelix.lib_common.getUserInfo
import com.obnelix.lib_common.navigate
import com.obnelix.lib_utils.event.RefreshInComeEvent
import com.obnelix.module_mine.R
import com.obnelix.module_mine.databinding.FragmentIncomeBinding
import com.obnelix.module_mine.mine.ObserverDispatcher
import com.obnelix.module_mine.vip.DispatchObserver
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class IncomeFragment : BaseFragment<MyWalletViewModel, FragmentIncomeBinding>(), OnRefreshLoadMoreListener {

    /**
     * Page of the next income-day request; raised before load-more and reset to 1 on refresh, on
     * the refresh event and by the helpers' reset lambdas.
     */
    var page: Int = 1
    lateinit var adapter: CoinListAdapter


    override fun startObserve() {
        viewModel.uiState.observe(this) { uiModel ->
            setLoadingVisible(uiModel.loading)
            refreshLoadStateRecyclerView(
                binding.refreshLayout,
                binding.rv,
                page,
                viewModel.incomeDayList.value,
                uiModel
            ) { page = 1 }
        }


        viewModel.userInfo.observe(this) {
            // This screen shows balance from getUserInfo(), not coinBalance.
            binding.tvCoin.text = getUserInfo()?.balance
        }

        viewModel.apiErrorEvent.observe(this) {
            if (it.code == EntityConstant.FORCED_UNLOGIN) {
                ProviderHolder.get()!!.accountProvider.logout()
            }
        }

        viewModel.coinList.observe(this) { (list, failed, isNext, _) ->
            refreshListRecyclerView(binding.refreshLayout, list, isNext, failed, adapter, requireActivity()) {
                page = 1
            }
        }
        viewModel.inviteEarning.observe(this) {
            // Stops here when the response or its data is null; the next step also stops when the
            // income-detail list itself is null.
            it?.data ?: return@observe
            val mineInviteIncomeDetails = it.data!!.mineInviteIncomeDetails
            mineInviteIncomeDetails ?: return@observe
            val subListRecyclerView = binding.subListRecyclerView(
                subRvId = R.id.sub_Rv,
            )
            // Each emission sets up the sub-list again and binds the new invited-user list to it.
            subListRecyclerView.setup {
                addType<InvitedUsersResponse>(R.layout.item_sub_list)
            }
            subListRecyclerView.bindMutable(mineInviteIncomeDetails)
            // The empty view is text only (no image, image size 0) and fills its parent.
            subListRecyclerView.emptyView2(
                Empty().apply {
                    text = "空空如也~"
                    textSize = 12
                    textColor = "#646464"
                    textMarginBottom = 0F
                    width = MATCH_PARENT
                    height = MATCH_PARENT
                    imageVisible = false
                    imageSize = 0
                    textVisible = true
                    guideColor = "#ffffff"
                }
            )
        }
        viewModel.incomeDayList.observe(this) {
            // The safe call means that null data, a null list and an empty list all take this
            // branch.
            if (it.data?.mineIncomeDay.isNullOrEmpty()) {
                // An empty later page only ends load-more; the rows already shown stay.
                if (page == 1) removeSubListRecyclerViews()
                findSubListRecyclerView(
                    binding.rv,
                    R.id.sub_Rv,
                )
            } else {
                // The rows themselves are set (page 1) or appended (later pages) by ObserverDispatcher 13.
                setList(it.data?.mineIncomeDay)
            }
        }
        viewModel.incomeDayList.observe(this, ObserverDispatcher(this, 13))
        // A second observer on apiErrorEvent, besides the forced-logout check above; both receive
        // each error.
        viewModel.apiErrorEvent.observe(this, DispatchObserver(this, 3))
    }


    override fun getLayoutResId() = R.layout.fragment_income

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        // Refresh also reloads the wallet, so the balance updates with page 1.
        viewModel.userWallet()
        viewModel.getInComeDayList(page)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Load-more asks for the next page: after page 2, this requests page 3.
        page++
        viewModel.getInComeDayList(page)
    }

    override fun lazyLoad() {
        setLoadingVisible(true)
        viewModel.getInComeDayList(page)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with register in initView; without it, the destroyed fragment would stay
        // subscribed to the default bus.
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        viewModel.userWallet()
    }

    override fun initView() {
        EventBus.getDefault().register(this)
        adapter = CoinListAdapter()
        binding.rv.adapter = adapter
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
    }

    override fun initListener() {
        binding.tvCoin.text = getUserInfo()?.balance
        binding.rv.setup {
            addType<IncomeRecordResponse>(R.layout.item_coinn_list)
            onBind {
            }
            onClick(R.id.cl_all) {
                // countDate becomes the "time" extra; IncomeDetailActivity closes itself when that
                // extra is missing or empty.
                navigate("/mine/IncomeDetailActivity") { putString("time", getModel<IncomeRecordResponse>().countDate) }
            }
        }
    }

    companion object {
        const val DEFAULT_ZERO = 0
    }

    /**
     * With no threadMode given, EventBus calls this on the posting thread.
     */
    @Subscribe
    fun refresh(data: RefreshInComeEvent) {
        // Unlike onRefresh, the event reloads only the income list and not the wallet.
        page = 1
        viewModel.getInComeDayList(page)
    }
}
