/*
 * Shows one paged list picked by the "type" intent extra. Type 3 lists who has seen the user
 * through SeenAdapter, and any other value lists users through FansAdapter, with the title and
 * empty-view text set to match. Paging runs through the refresh layout: onRefresh resets page to
 * 1, onLoadMore increments it, and the view model's LiveData results reach handlers that replace
 * the list on page 1 and append to it otherwise. A failed load-more rolls the shared page field
 * back. Tapping a follow button saves clickedPosition before postAttention is called, and the
 * later operation result flips that row's follow flag in place.
 */
package com.obnelix.module_mine.fans

import com.obnelix.lib_common.navigate
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import android.view.View
import app.ai.teldevo.LiveDataObserver
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.obnelix.lib_common.base.BaseActivity
import com.obnelix.lib_common.base.BaseViewModel
import com.obnelix.lib_common.entity.IUserInfo
import com.obnelix.lib_common.onClick
import com.obnelix.lib_common.setupDefaults
import com.obnelix.module_mine.R
import com.obnelix.module_mine.databinding.ActivityFansBinding
import com.obnelix.module_mine.mine.MineViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout

class FansActivity : BaseActivity<MineViewModel, ActivityFansBinding>(), OnRefreshLoadMoreListener,
    OnItemClickListener, OnItemChildClickListener {

    private lateinit var fansAdapter: FansAdapter
    /**
     * Read-only access to the same FansAdapter instance; reading it before initView assigns
     * fansAdapter throws UninitializedPropertyAccessException.
     */
    val adapter get() = fansAdapter
    lateinit var seenAdapter: SeenAdapter
    fun loadedCount(): View = getEmptyViews()

    /**
     * 1-based page index shared by the request calls and the result handlers, which treat page 1
     * as a replace and any higher page as an append.
     */
    var page = 1
    /**
     * Row index of the last follow-button tap; handleActionResponse updates the row at this index,
     * so it must still point at the same row when the result arrives.
     */
    var clickedPosition: Int = 0
    var pendingFollow: Boolean = false
    // 2: followers, 3: who has seen me, anything else: following
    var fansType: Int = TYPE_UNSET
    companion object {
        const val TYPE_UNSET = 0
    }
    override fun getLayoutResId2(): Int = R.layout.activity_fans

    override fun initData() {
        setLoadingVisible(true)
        // Types 1 and 2 both load the user list, passing true only for type 2; every other value,
        // including the default 0, requests the who-has-seen-me list. This reads fansType, which
        // initView fills from the intent.
        if (fansType == 2 || fansType == 1) {
            viewModel.getFansList(page, fansType == 2)
        } else {
            viewModel.whoHasSeenMe(page)
        }
    }

    override fun initView() {
        binding.toolbar.imgBack.onClick {
            finish()
        }
        // A missing extra yields 0, which the when below handles in its else branch.
        val type = intent.getIntExtra("type", 0)
        fansType = type
        binding.mRecyclerView.layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }

        // Both adapters are always built, but only one is attached to the RecyclerView; the other
        // stays empty yet still gets the listeners below.
        fansAdapter = FansAdapter(fansType)
        seenAdapter = SeenAdapter()
        binding.mRecyclerView.setupDefaults()

       binding.apply {
           when (type) {
               2 -> {
                   mRecyclerView.adapter = fansAdapter
                   toolbar.tvTitle.text = getString(com.obnelix.lib_resource.R.string.text_follower)
                   getEmptyViews().findViewById<TextView>(com.obnelix.lib_common.R.id.tv_content).text = getString(com.obnelix.lib_resource.R.string.string_empty_fans)
               }
               3 -> {
                   mRecyclerView.adapter = seenAdapter
                   getEmptyViews().findViewById<TextView>(com.obnelix.lib_common.R.id.tv_content).text = getString(com.obnelix.lib_resource.R.string.string_empty_seen)
                   toolbar.tvTitle.text = getString(com.obnelix.lib_resource.R.string.string_who_has_seen_me)
               }
               else -> {
                   mRecyclerView.adapter = fansAdapter
                   toolbar.tvTitle.text = getString(com.obnelix.lib_resource.R.string.text_following)
                   getEmptyViews().findViewById<TextView>(com.obnelix.lib_common.R.id.tv_content).text = getString(com.obnelix.lib_resource.R.string.string_empty_follow)
               }
           }
        }
        fansAdapter.setOnItemClickListener(this)
        binding.mRefreshLayout.setOnRefreshLoadMoreListener(this)
        // Child clicks are reported only for view ids registered here, so tvFollow must be added
        // for onItemChildClick to fire; item clicks are wired to fansAdapter only.
        fansAdapter.addChildClickViewIds(R.id.tvFollow)
        seenAdapter.addChildClickViewIds(R.id.tvFollow)
        seenAdapter.setOnItemChildClickListener(this)
        fansAdapter.setOnItemChildClickListener(this)
    }

    override fun initListener() {
        // uiState drives the loading indicator and toast; each list result is wrapped into its
        // success case, so one handler per list does the page-1 replace or the append.
        viewModel.uiState.observe(this, ::handleGeneralState)
        viewModel.whoHasSeen.observe(this) { handleWhoHasSeen(PageCase.WhoHasSeenCase.WhoHasSeenSuccess(it.dataList)) }
        viewModel.fansPage.observe(this) { handleTextDynamic(PageCase.DynamicCase.DynamicSuccess(it.dataList)) }
        viewModel.operationResult.observe(this, this::handleActionResponse)
        viewModel.apiErrorEvent.observe(this, this::handleDispatchError)
        viewModel.apiErrorEvent.observe(this, LiveDataObserver(this, 20))
    }

    private fun handleGeneralState(state: BaseViewModel.UiModel) {
        setLoadingVisible(state.loading)
        showToast(state.showMsg)
    }

    /**
     * Any API error stops both spinners, so the layout can take another pull or load-more; a
     * failed load-more also steps the page back.
     */
    private fun handleDispatchError(page: ApiErrorEvent) {
        // isLoading is checked before the spinners are stopped, so only a failed load-more rolls
        // the page back. If page 3 fails, page drops to 2 and the next load-more asks for 3 again;
        // the page > 1 guard keeps it at least 1.
        if (binding.mRefreshLayout.isLoading && this.page > 1) {
            this.page--
        }
        binding.mRefreshLayout.apply {
            finishLoadMore()
            finishRefresh()
        }
    }

    private fun handleActionResponse(action: OperationResult) {
        // The result's content is not read. The saved row's flag is inverted, so an unfollowed row
        // becomes followed, and notifyItemChanged redraws just that row.
        if (fansType == 3) {
            val model = seenAdapter.data[clickedPosition]
            model.isFollow = !model.isFollow
            seenAdapter.notifyItemChanged(clickedPosition)
        } else {
            val model = fansAdapter.data[clickedPosition]
            model.followFlag = !model.followFlag
            fansAdapter.notifyItemChanged(clickedPosition)
        }
    }

    private fun handleTextDynamic(action: PageCase.DynamicCase<IUserInfo>) {
        when (action) {
            is PageCase.DynamicCase.DynamicSuccess -> {
                // Page 1 means a refresh or the first load, so the list is replaced; later pages
                // are appended after the existing rows.
                if (page == 1) {
                    fansAdapter.setList(action.data)
                } else {
                    fansAdapter.addData(action.data)
                }
                // An empty page ends paging: if page 4 comes back empty, the footer switches to
                // no-more-data and load-more stops.
                if (action.data.isEmpty()) {
                    binding.mRefreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    binding.mRefreshLayout.finishLoadMore()
                }
                // Called in both branches because the same result can follow either a refresh or a
                // load-more.
                binding.mRefreshLayout.finishRefresh()
            }
        }
    }

    private fun handleWhoHasSeen(action: PageCase.WhoHasSeenCase) {
        when (action) {
            is PageCase.WhoHasSeenCase.WhoHasSeenSuccess -> {
                // Same replace-or-append and end-of-data handling as handleTextDynamic, applied to
                // seenAdapter.
                if (page == 1) {
                    seenAdapter.setList(action.data)
                } else {
                    seenAdapter.addData(action.data)
                }
                if (action.data.isEmpty()) {
                    binding.mRefreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    binding.mRefreshLayout.finishLoadMore()
                }
                binding.mRefreshLayout.finishRefresh()
            }
        }
    }


    override fun onItemChildClick(
        adapters: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        if (fansType == 3) {
            val model = seenAdapter.data[position]
            // pendingFollow holds the state the tap asks for, the inverse of the current flag, and
            // clickedPosition is saved for handleActionResponse.
            pendingFollow = !model.isFollow
            clickedPosition = position
            // A row whose userVO is null sends an empty string as the id.
            viewModel.postAttention(model.userVO?.userId ?: "")
        } else {
            val model = fansAdapter.data[position]
            pendingFollow = !model.followFlag
            clickedPosition = position
            viewModel.postAttention(model.userId)
        }
    }

    override fun onItemClick(
        adapters: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Only fansAdapter has this listener, so the position indexes fansAdapter.data; seen rows
        // open a profile from the avatar click set in SeenAdapter.
        val userId = fansAdapter.data[position].userId
        navigate("/square/UserCenterActivity") {
            putString(
                "userId", userId
            )
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Pull to refresh always starts again from the first page
        page = 1
        if (fansType == 2 || fansType == 1) {
            viewModel.getFansList(page, fansType == 2)
        } else {
            viewModel.whoHasSeenMe(page)
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page is advanced before the request, and handleDispatchError undoes this if the
        // request fails.
        page++
        if (fansType == 2 || fansType == 1) {
            viewModel.getFansList(page, fansType == 2)
        } else {
            viewModel.whoHasSeenMe(page)
        }
    }

}
