/*
 * Shows one activity's detail list, loaded by id through ActiveViewModel and loaded again on
 * pull-to-refresh or when a RefreshActiveEvent arrives over EventBus. initView reads the id and
 * builds the adapter, and initData, the toolbar button and the child-click handler depend on both.
 * The toolbar's right button opens the share-show page, and updateShareButton sets its look from
 * the joined flag and isShared. The item's tv_btn sends a join request. The view model's detail,
 * UI-state, join and error LiveData are each passed to a separate observer object built with this
 * activity and a number.
 */
package com.obnelix.module_main.active

import com.obnelix.lib_common.navigate
import android.view.View
import android.view.WindowManager
import cn.jzvd.Jzvd
import com.obnelix.lib_common.base.BaseActivity
import com.obnelix.lib_common.checkLogin
import com.obnelix.lib_common.entity.ActiveInfoEntity
import com.obnelix.lib_common.entity.ActiveResponse
import com.obnelix.lib_common.onClick
import com.obnelix.lib_common.setupDefaults
import com.obnelix.lib_utils.event.RefreshActiveEvent
import com.obnelix.module_main.databinding.ActivityActiveDetailBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import app.ai.teldevo.LiveDataObserver
import app.ai.teldevo.MultiObserver
import app.ai.teldevo.ObserverDispatcher
import app.ai.teldevo.ObserverDispatcher3
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout

class ActiveDetailActivity : BaseActivity<ActiveViewModel, ActivityActiveDetailBinding>(),
    OnRefreshLoadMoreListener, OnItemClickListener, OnItemChildClickListener,
    com.obnelix.module_main.adapter.ActiveDetailAdapter.OnVideoClickListener {

    lateinit var adapter: com.obnelix.module_main.adapter.ActiveDetailAdapter
    /**
     * Falls back to DEFAULT_ID (0) when the launching intent carries no "id" extra.
     */
    var activeId = DEFAULT_ID
    var activeResponse: ActiveResponse? = null
    /**
     * Picks the button text in updateShareButton and blocks the share page once it is true.
     */
    var isShared = false
    override fun getLayoutResId2() = com.obnelix.module_main.R.layout.activity_active_detail


    override fun initView() {
        // Registered here and unregistered in onDestroy, so refreshData receives events for the
        // whole life of the screen.
        EventBus.getDefault().register(this)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        mBinding.toolbar.imgBack.onClick { finish() }
        mBinding.toolbar.tvTitle.text = "详情"
        adapter = com.obnelix.module_main.adapter.ActiveDetailAdapter()
        adapter.setOnVideoClickListener(this)
        // Only the views listed in these calls send clicks to onItemChildClick, which at present
        // acts only on tv_btn.
        adapter.addChildClickViewIds(com.obnelix.module_main.R.id.tvFollow)
        adapter.addChildClickViewIds(com.obnelix.lib_common.R.id.tv_reply)
        adapter.addChildClickViewIds(com.obnelix.module_main.R.id.tvCommentCount, com.obnelix.module_main.R.id.tv_btn)
        adapter.setOnItemChildClickListener(this)
        adapter.setOnItemClickListener(this)
        mBinding.rv.adapter = adapter
        mBinding.rv.setupDefaults()
        activeId = intent.getIntExtra("id", DEFAULT_ID)

        // 初始化按钮为“晒单”文案
        mBinding.toolbar.tvRight.text = "晒单"

    }

    override fun initData() {
        viewModel.getActiveForId(activeId)
    }

    override fun startObserve() {

        mBinding.refreshLayout.setOnRefreshLoadMoreListener(this)
        mBinding.toolbar.tvRight.onClick {
            // 获取当前活动数据
            val currentActiveResponse =
                (adapter.data.firstOrNull() as? ActiveInfoEntity ?: return@onClick).activeResponse

            // 未晒单且不处于“未参与”状态时才打开晒单页面
            if (currentActiveResponse?.joined != false && !isShared) {
                // Runs when joined is true or null and nothing has been shared yet; an empty list
                // or a first item that is not an ActiveInfoEntity ends the click early.
                navigate("/square/SendActiveShowActivity") {
                    putInt("id", activeId)
                }
            }
        }



        // Each LiveData gets its own observer object, built with this activity and a distinct
        // number.
        viewModel.activeDetailLiveData.observe(this, LiveDataObserver(this, 12))
        viewModel.uiState.observe(this, ObserverDispatcher3(this, 15))
        viewModel.joinSuccessLiveData.observe(this, MultiObserver(this, 18))
        viewModel.apiErrorEvent.observe(this, ObserverDispatcher(this, 16))
    }

    /**
     * Passes the clicked video's url and cover on to the player page; either may be null.
     */
    override fun onVideoClick(url: String?, cover: String?) {
        navigate("/square/PlayVideoActivity") {
            putString("url", url)
            putString("cover", cover)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // A refresh loads the same id again, and because the list has no paging onLoadMore does
        // nothing.
        viewModel.getActiveForId(activeId)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) = Unit

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    }

    override fun onItemChildClick(adapters: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Stops every child click when checkLogin(false) returns false.
        if(!checkLogin(false)) return
        if (view.id == com.obnelix.module_main.R.id.tv_btn) {
            // 获取当前活动数据
            val currentActiveResponse = (adapter.data[0] as ActiveInfoEntity).activeResponse

            // A join is sent only when the data exists, the user has not joined and activityStatus
            // equals 1; any other state ignores the tap.
            if (currentActiveResponse != null && !currentActiveResponse.joined && currentActiveResponse.activityStatus == 1) {
                viewModel.joinActive(activeId)
            }
        }
    }

    override fun onBackPressed() {
        // Jzvd.backPress() returns true when the video player used the back press itself, so the
        // activity stays open.
        if (Jzvd.backPress()){
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the register call in initView, so the destroyed activity no longer receives
        // events.
        EventBus.getDefault().unregister(this)
    }

    // 收到刷新活动事件时重新加载数据
    @Subscribe
    fun refreshData(data: RefreshActiveEvent) {
        // Any RefreshActiveEvent reloads the current activeId through the view model.
        viewModel.getActiveForId(activeId)
    }

    // 根据用户状态和分享状态更新按钮
    fun updateShareButton(isJoined: Boolean) {
        // Not joined hides the button; joined shows "晒单" with txt_color until isShared turns true,
        // then "已晒单" with txt_color4.
        if (isJoined) {
            if (!isShared) {
                // 未晒单状态
                mBinding.toolbar.tvRight.setTextColor(resources.getColor(com.obnelix.lib_resource.R.color.txt_color))
                mBinding.toolbar.tvRight.visibility = View.VISIBLE
                mBinding.toolbar.tvRight.text = "晒单"
            } else {
                // 已晒单状态
                mBinding.toolbar.tvRight.setTextColor(resources.getColor(com.obnelix.lib_resource.R.color.txt_color4))
                mBinding.toolbar.tvRight.visibility = View.VISIBLE
                mBinding.toolbar.tvRight.text = "已晒单"

            }
        } else {
            // 未参与
            mBinding.toolbar.tvRight.visibility = View.GONE
        }
    }


    companion object {
        const val DEFAULT_ID = 0
    }
}
