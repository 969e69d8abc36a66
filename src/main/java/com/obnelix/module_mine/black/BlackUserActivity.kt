/*
 * Shows the blacklist as a paged list backed by MineViewModel. initView sets up the RecyclerView,
 * adapter and refresh layout and requests the first page. initListener subscribes to uiState,
 * apiErrorEvent, actionResult and blackList, and passes the last three to helper observers
 * together with this activity. The shared page counter is reset to 1 on pull-to-refresh and raised
 * by one on load-more, and each change is followed by postBlackUserList(page). Tapping a row opens
 * that user's profile route, and tapping btFollow calls postBlackUser with the row's blackUserId
 * and false.
 */
package com.obnelix.module_mine.black

import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obnelix.lib_common.base.BaseActivity
import com.obnelix.lib_common.base.BaseViewModel
import com.obnelix.lib_common.entity.BlackListResponse
import com.obnelix.lib_http.APIException
import app.ai.teldevo.LiveDataObserver
import app.ai.teldevo.MultiObserver
import app.ai.teldevo.ObserverDispatcher3
import com.obnelix.lib_common.navigate
import com.obnelix.lib_common.onClick
import com.obnelix.module_mine.R
import com.obnelix.module_mine.databinding.ActivityBlackUserBinding
import com.obnelix.module_mine.mine.MineViewModel
import com.chad.library.adapter.base.BaseQuickAdapter

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import com.scwang.smart.refresh.layout.api.RefreshLayout

class BlackUserActivity :
    BaseActivity<MineViewModel, ActivityBlackUserBinding>(),
    OnRefreshLoadMoreListener, OnItemClickListener, OnItemChildClickListener {
    /**
     * Page number sent to postBlackUserList; it starts at 1.
     */
    var page = 1
    lateinit var adapter: BlackUserAdapter
    override fun getLayoutResId2(): Int = R.layout.activity_black_user
    override fun initView() {
        mBinding.toolbar.imgBack.onClick { finish() }
        mBinding.toolbar.tvTitle.text = getString(com.obnelix.lib_resource.R.string.text_blacklist_management)
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = RecyclerView.VERTICAL
        mBinding.recyclerView.layoutManager = layoutManager
        adapter = BlackUserAdapter()
        val view = getEmptyViews()
        view.findViewById<TextView>(com.obnelix.lib_common.R.id.tv_content).text =
            getString(com.obnelix.lib_resource.R.string.string_empty_black_list)
        adapter.setEmptyView(getEmptyViews())
        adapter.setOnItemClickListener(this)
        mBinding.recyclerView.adapter = adapter
        mBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(this)
        adapter.setOnItemChildClickListener(this)
        // Child clicks are only reported for ids registered here, so onItemChildClick fires just
        // for btFollow.
        adapter.addChildClickViewIds(R.id.btFollow)
        // Loads the first page; the result comes back through the blackList LiveData observed in
        // initListener.
        viewModel.postBlackUserList(page)
    }

    override fun initData() {
    }

    override fun initListener() {
        viewModel.run {
        uiState.observe(this@BlackUserActivity, ::setUiState)
        apiErrorEvent.observe(this@BlackUserActivity, ::showError)
        actionResult.observe(this@BlackUserActivity, ::actionResult)
        blackList.observe(this@BlackUserActivity, ::blackList)
        }
    }

    private fun setUiState(state: BaseViewModel.UiModel) {
        setLoadingVisible(state.loading)
        showToast(state.showMsg)
    }

    private fun showError(e: APIException) {
        showToast(e.msg)
        LiveDataObserver(this, 18).onChanged(e)
    }

    private fun actionResult(success: Boolean) = ObserverDispatcher3(this, 20).onChanged(success)

    private fun blackList(response: BlackListResponse) = MultiObserver(this, 25).onChanged(response)

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The counter goes up before the request, so page always holds the number of the page
        // being asked for.
        page++
        viewModel.postBlackUserList(page)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        viewModel.postBlackUserList(page)
    }

    override fun onItemChildClick(adapters: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The row is read from the adapter field, which is the same adapter that reports the
        // click.
        val item = adapter.data[position]
        viewModel.postBlackUser(item.blackUserId, false)
    }

    override fun onItemClick(adaptera: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val blackUserId = adapter.data[position].blackUserId
        // The profile screen receives the blacklisted user's id under the userId key.
        navigate("/square/UserCenterActivity") {
            putString("userId",blackUserId)
        }

    }
}
