/*
 * load picks one request per call: a non-empty keyword runs search, otherwise postDynamicList runs
 * with the current page and the user ID, if any. lazyLoad shows the loading view first, while
 * refresh and load-more only change page before calling load. The results, follow replies, API
 * errors and loading state are each handed to their own observer on the view model's LiveData.
 */
package com.obnelix.module_main.square.item

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ai.teldevo.MultiObserver
import app.ai.teldevo.ObserverDispatcher
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.obnelix.lib_common.base.BaseFragment
import com.obnelix.lib_common.checkLogin
import com.obnelix.lib_common.navigate
import com.obnelix.module_main.R
import com.obnelix.module_main.databinding.FragmentDynamicTopicBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * A feed of posts: the posts of one user (userId), the search results for a keyword (data), or
 * else the square's latest posts.
 */
class BaoDynamicItemFragment : BaseFragment<DynamicViewModel, FragmentDynamicTopicBinding>(),
    OnRefreshLoadMoreListener, OnItemChildClickListener {

    companion object {
        private const val KEY_DATA = "data"
        private const val KEY_EXO = "exoTag"
        private const val KEY_USER = "userId"

        /**
         * Both strings are always written, so orEmpty in initView only matters for a fragment
         * built without these arguments.
         */
        fun newInstance(data: String, exoTag: Boolean = false, userId: String = "") =
            BaoDynamicItemFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_DATA, data)
                    putBoolean(KEY_EXO, exoTag)
                    putString(KEY_USER, userId)
                }
            }
    }

    var page = 1
    var currentPosition = 0
    private var searchKey = ""
    private var userId = ""
    lateinit var adapterV: V3DynamicAdapter
    val emptyView: View get() = emptyViews

    fun getViewBinding() = binding

    override fun getLayoutResId() = R.layout.fragment_dynamic_topic

    override fun initView() {
        searchKey = arguments?.getString(KEY_DATA).orEmpty()
        userId = arguments?.getString(KEY_USER).orEmpty()
        adapterV = V3DynamicAdapter()
        adapterV.setOnItemChildClickListener(this)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        mBinding.recyclerView.adapter = adapterV
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(this)
    }

    override fun startObserve() {
        viewModel.listLiveData.observe(this, ObserverDispatcher(this, 20))
        viewModel.attentionLiveData.observe(this, MultiObserver(this, 22))
        viewModel.apiErrorEvent.observe(this, FragmentRefreshObserver(this))
        viewModel.uiState.observe(this, LoadingStateObserver(this))
    }

    override fun lazyLoad() {
        setLoadingVisible(true)
        load()
    }

    private fun load() {
        viewModel.launch {
            // A keyword takes priority: data "cat" with userId "42" only searches for cat.
            if (searchKey.isNotEmpty()) {
                viewModel.search(page, searchKey)
            } else {
                // An empty userId is sent as null, not as an empty string.
                viewModel.postDynamicList(
                    null, 3, page, 10, null, null, null, userId.ifEmpty { null }, 1
                )
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        load()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page moves before the request, so the first load-more after the initial page asks
        // for page 2.
        page++
        load()
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapterV.getItem(position)
        // Rows without an author ignore both taps; the two view IDs are the ones the adapter
        // registers as child clicks.
        val user = item.userInfoPo ?: return
        when (view.id) {
            // The user page opens only when isSync equals 1.
            R.id.imgAvatar -> if (item.isSync == 1) navigate("/square/UserCenterActivity") {
                putString("userId", user.userId)
            }

            // Nothing is sent unless checkLogin(true) returns true; the row index is stored before
            // the request starts.
            R.id.tvFollow -> if (checkLogin(true)) {
                currentPosition = position
                viewModel.launch { viewModel.postAttention(user.userId) }
            }
        }
    }
}
