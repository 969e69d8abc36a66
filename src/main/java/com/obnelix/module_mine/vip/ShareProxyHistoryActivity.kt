/*
 * Shows the user's promotion list as pages under a banner header. initData inflates the header,
 * attaches it to the adapter, and requests page 1 along with the "friendlist" banners. The banners
 * observer fills the header's horizontal recycler. The shareHistory observer uses the shared
 * pageNum to replace the list on page 1 or append to it on later pages, while refresh and
 * load-more reset or advance pageNum before each request.
 */
package com.obnelix.module_mine.vip

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ai.teldevo.ObserverDispatcher3
import com.obnelix.lib_common.base.BaseActivity
import com.obnelix.lib_common.onClick
import com.obnelix.module_mine.R
import com.obnelix.module_mine.databinding.ActivityShareProxyHistoryBinding
import com.obnelix.module_mine.mine.MineViewModel
import com.obnelix.module_mine.mine.ObserverDispatcher
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout

class ShareProxyHistoryActivity : BaseActivity<MineViewModel, ActivityShareProxyHistoryBinding>(),
    OnRefreshLoadMoreListener {

    var pageNum = 1
    lateinit var adapter: ShareProxyHistoryAdapter
    /**
     * The header is inflated in initData, and the banners observer looks up recycler1 inside it.
     */
    lateinit var headView: View

    override fun initView() {
        mBinding.apply {
            toolbarBinding.imgBack.onClick {
                finish()
            }
            toolbarBinding.tvTitle.text = "我的推广"

            mBinding.refreshLayout.setOnLoadMoreListener(this@ShareProxyHistoryActivity)
            adapter = ShareProxyHistoryAdapter()
            recyclerView.setAdapter(adapter)
        }

    }

    override fun initData() {
        headView = LayoutInflater.from(this).inflate(R.layout.layout_banner_proxy, null)
        setLoadingVisible(true)
        adapter.addHeaderView(headView)
        viewModel.getShareProxyHistory(pageNum)

        // This keeps the header on screen together with the adapter's empty view when the list has
        // no items.
        adapter.headerWithEmptyEnable = true
        // The banners for "friendlist" come back through the banners observer below, which fills
        // the header.
        viewModel.getBanner("friendlist")
    }

    override fun startObserve() {
        viewModel.apply {
            // 观察数据状态变化
            uiState.observe(
                this@ShareProxyHistoryActivity,
                ObserverDispatcher3(this@ShareProxyHistoryActivity, 29)
            )
            apiErrorEvent.observe(
                this@ShareProxyHistoryActivity,
                ObserverDispatcher(this@ShareProxyHistoryActivity, 11)
            )

            banners.observe(this@ShareProxyHistoryActivity) { banners ->
                if (!banners.isNullOrEmpty()) {
                    val rec1 = headView.findViewById<RecyclerView>(R.id.recycler1)
                    var bannerAdapter = BannerAdapter()
                    rec1.adapter = bannerAdapter
                    bannerAdapter.setList(banners)
                    rec1.layoutManager =
                        LinearLayoutManager(
                            this@ShareProxyHistoryActivity,
                            LinearLayoutManager.HORIZONTAL, false
                        )
                }
            }
            shareHistory.observe(this@ShareProxyHistoryActivity) {
                setLoadingVisible(false)
                // Unlike the earnings page, dataList is passed through as is. Page 1 replaces the
                // list and ends the refresh, while later pages append only non-empty data and
                // always end the load-more.
                if (pageNum == 1) {
                    adapter.setList(it.dataList)
                    mBinding.refreshLayout.finishRefresh(true)
                } else {
                    if (!it.dataList.isNullOrEmpty()) {
                        adapter.addData(it.dataList)
                    }
                    mBinding.refreshLayout.finishLoadMore(true)
                }

            }

        }

    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageNum = 1
        viewModel.getShareProxyHistory(pageNum)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // This advances the page before requesting, so the observer's pageNum check matches the
        // page being delivered.
        pageNum++
        viewModel.getShareProxyHistory(pageNum)
    }

    override fun getLayoutResId2(): Int {
        return R.layout.activity_share_proxy_history
    }


}
