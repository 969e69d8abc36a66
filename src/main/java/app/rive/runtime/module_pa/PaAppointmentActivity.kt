/*
 * Lists the user's appointments page by page, with pull-to-refresh and load-more. initView wires
 * up the toolbar, the adapter and this activity as the refresh listener. initData shows loading
 * and requests the current page, and the refresh callbacks reset or advance page before requesting
 * again. Results come back through the view model's LiveData, which is observed in startObserve.
 */
package app.rive.runtime.module_pa

import android.view.View
import app.ai.teldevo.MultiObserver
import app.ai.teldevo.ObserverDispatcher
import app.ai.teldevo.ObserverDispatcher2
import app.rive.runtime.module_pa.adapter.PaAdapter
import app.rive.runtime.module_pa.databinding.ActivityPaAppointmentBinding
import com.blankj.utilcode.util.BarUtils
import com.obnelix.lib_common.base.BaseActivity
import com.obnelix.lib_common.onClick
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * 我的预约列表
 */
class PaAppointmentActivity : BaseActivity<PaViewModel, ActivityPaAppointmentBinding>(),
    OnRefreshLoadMoreListener {

    /**
     * Page of the latest request: 1 at the start and after a refresh, raised by one for each
     * load-more.
     */
    var page = 1
    lateinit var adapter: PaAdapter

    override fun getLayoutResId2() = R.layout.activity_pa_appointment

    override fun initView() {
        // Pushes the toolbar down by the status bar height, since the layout starts under it.
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.toolbarLayout.root)
        mBinding.toolbarLayout.tvTitle.text = "我的预约"
        mBinding.toolbarLayout.imgBack.onClick { finish() }
        adapter = PaAdapter()
        mBinding.rv.adapter = adapter
        mBinding.refresh.setOnRefreshLoadMoreListener(this)
    }

    override fun initData() {
        setLoadingVisible(true)
        viewModel.appointment(page)
    }

    override fun startObserve() {
        // Observed with this activity as owner, so these observers stop when it is destroyed.
        viewModel.uiState.observe(this, ObserverDispatcher(this, 8))
        viewModel.apiErrorEvent.observe(this, MultiObserver(this, 10))
        viewModel.videoList.observe(this, ObserverDispatcher2(this, 11))
    }

    fun loadedCount(): View = getEmptyViews()

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        viewModel.appointment(page)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Advancing before the call makes the request ask for the next page, for example 2 after
        // the first load.
        page++
        viewModel.appointment(page)
    }
}
